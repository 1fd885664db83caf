package com.fenlanex.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A favourite anime kept in the local database. */
@Entity(tableName = "animes")
public class Animes {

    @PrimaryKey
    @NonNull
    public String id;
    public String tmdbId;
    public String posterPath;
    public String name;

    public Animes(@NonNull String id, String tmdbId, String posterPath, String name) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.posterPath = posterPath;
        this.name = name;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPosterPath() {
        return posterPath;
    }
}
