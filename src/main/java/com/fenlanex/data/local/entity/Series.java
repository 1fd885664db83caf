package com.fenlanex.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/** A favourite series kept in the local database; its values are Media's. */
@Entity(tableName = "series")
public class Series extends Media {

    public Series(@NonNull String id, String tmdbId, String posterPath, String name) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.posterPath = posterPath;
        this.name = name;
    }
}
