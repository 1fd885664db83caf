package favorites;

/**
 * Answer of the favourite checks and changes and of the app password check: status 1 means yes
 * (is a favourite, password right), 0 means no.
 */
public class FavoriteState {

    private int status;

    public int getStatus() {
        return status;
    }

    public int value() {
        return status;
    }
}
