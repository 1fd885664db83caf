package com.fenlanex.data.model.networks;

/** A TV network that groups series. */
public class Network {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** Spinners list networks by name. */
    @Override
    public String toString() {
        return name;
    }
}
