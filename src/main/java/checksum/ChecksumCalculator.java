package checksum;

import com.google.android.exoplayer2.analytics.b0_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.clicks.EventCallback;
import app.clicks.MultiplexListener;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/** Calculates the SHA-256 or MD5 digest of a downloaded file. */
public class ChecksumCalculator {
    public static final int DEFAULT_FLAG = 0;

    public final ChecksumState state = new ChecksumState();
    public final CompositeDisposable disposables = new CompositeDisposable();

    public void calculateSha256(File file) {
        state.setStatus(ChecksumState.ChecksumStatus.CALCULATING);
        disposables.add(Single.fromCallable(() -> hash(file, "SHA-256"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new b0_2(this, 5), new EventCallback(this, 3)));
    }

    public void calculateMd5(File file) {
        state.setStatus(ChecksumState.ChecksumStatus.CALCULATING);
        disposables.add(Single.fromCallable(() -> hash(file, "MD5"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new b0_2(this, 5), new MultiplexListener(this, 5)));
    }

    /** The lower-case hex digest of the file's bytes. */
    public static String hash(File file, String algorithm) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance(algorithm);
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : digest.digest()) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
