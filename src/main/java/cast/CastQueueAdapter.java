package cast;

/**
 * The list of the cast queue. Its rows hand their clicks to itemListener (PlayerAndNavClickListener
 * kind 5 plays, jumps to or removes the item).
 */
public class CastQueueAdapter {

    /** Takes the clicks of the queue's rows. */
    public interface ItemListener {
    }

    /** The queue screen's listener, which takes the row clicks too. */
    public interface Listener extends ItemListener {
    }

    public ItemListener itemListener;
}
