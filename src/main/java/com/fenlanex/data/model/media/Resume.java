package com.fenlanex.data.model.media;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * Where the user stopped watching a movie or episode (tmdb is its id): the position and the
 * duration in milliseconds, the playlist window, and the device and profile that watched. The
 * server keeps it (movies/sendResume, movies/resume/show) and so does the local database when
 * resume is kept offline. The getters grouped under one field are the names callers read it by.
 */
@Entity(tableName = "resumes")
public class Resume {

    @PrimaryKey
    @NonNull
    public String tmdb;
    public Integer resumeWindow;
    public Integer resumePosition;
    public Integer movieDuration;
    public String deviceId;
    @SerializedName("user_id")
    public Integer userId;
    @SerializedName("profile_id")
    public Integer profileId;

    public Resume(@NonNull String tmdb) {
        this.tmdb = tmdb;
    }

    public String getTmdb() {
        return tmdb;
    }

    public String getMediaId() {
        return tmdb;
    }

    public String getMediaKey() {
        return tmdb;
    }

    public String getSlug() {
        return tmdb;
    }

    public void setTmdb(@NonNull String tmdb) {
        this.tmdb = tmdb;
    }

    public Integer getIndex() {
        return resumeWindow;
    }

    public void setResumeWindow(int resumeWindow) {
        this.resumeWindow = resumeWindow;
    }

    public Integer getResumePosition() {
        return resumePosition;
    }

    public Integer getPosition() {
        return resumePosition;
    }

    public Integer getCurrentPosition() {
        return resumePosition;
    }

    public Integer getProgress() {
        return resumePosition;
    }

    public void setResumePosition(long resumePosition) {
        this.resumePosition = (int) resumePosition;
    }

    public Integer getMovieDuration() {
        return movieDuration;
    }

    public Integer getDuration() {
        return movieDuration;
    }

    public void setMovieDuration(int movieDuration) {
        this.movieDuration = movieDuration;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getOwnerKey() {
        return userId;
    }

    public Integer getProfileId() {
        return profileId;
    }

    public Integer getAccountId() {
        return profileId;
    }

    public void setProfileId(Integer profileId) {
        this.profileId = profileId;
    }
}
