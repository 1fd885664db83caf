package app.model.user;

/** Answer of account/isSubscribed: how many active subscriptions the user has. */
public class EpisodeResult {

    private Integer count;

    public Integer getCount() {
        return count;
    }
}
