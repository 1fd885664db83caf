package com.fenlanex.data.model.genres;

/**
 * A genre (or category) of the catalogue, as the server sends it and as the Room converters store
 * it inside a Media row.
 */
public class Genre {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** Spinners list genres by name. */
    @Override
    public String toString() {
        return name;
    }
}
