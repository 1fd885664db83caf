package com.fenlanex.data.model.genres;

import com.fenlanex.data.model.networks.Network;

import java.util.List;

/** Answer of the genres, categories and networks routes. */
public class GenresByID {

    private List<Genre> genres;
    private List<Network> networks;

    public List<Genre> getGenres() {
        return genres;
    }

    public List<Network> getNetworks() {
        return networks;
    }
}
