package checksum;

import androidx.databinding.BaseObservable;

/** Observable result of a checksum calculation: the hex digest and the calculation status. */
public class ChecksumState extends BaseObservable {
    public enum ChecksumStatus { UNKNOWN, CALCULATING, CALCULATED }

    public String value;
    public ChecksumStatus status = ChecksumStatus.UNKNOWN;

    public void setStatus(ChecksumStatus status) {
        this.status = status;
        notifyPropertyChanged(12);
    }
}
