package app.model.status;

/** Answer of subscription/checkexpiration: status "expired" once the subscription has ended. */
public class FavoriteState {

    private String status;

    public String getStatus() {
        return status;
    }
}
