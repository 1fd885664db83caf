package com.fenlanex.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/** A favourite live stream kept in the local database; its values are Media's. */
@Entity(tableName = "streams")
public class Stream extends Media {

    public Stream(@NonNull String id, String tmdbId, String posterPath, String name, String backdropPath, String link) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.posterPath = posterPath;
        this.name = name;
        this.backdropPath = backdropPath;
        this.link = link;
    }
}
