package resolve;

/** The user-agent list of the add-download dialog; a row's delete goes to the dialog through resultListener. */
public class ResolveHost {
    /** The add-download dialog, told about the list's rows. */
    public interface ResultListener {
    }

    public ResultListener resultListener;
}
