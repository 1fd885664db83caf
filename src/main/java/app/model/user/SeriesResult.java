package app.model.user;

import com.fenlanex.data.local.entity.Media;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user record the account routes answer with (user, logout, avatar and account updates,
 * subscription changes): name, e-mail, avatar file name, premium flag 0/1 and its dates, payment
 * method "paypal" or "stripe". The server favourites list comes in the same shape with the
 * media under data.
 */
public class SeriesResult {

    private Integer id;
    private String name;
    private String email;
    private String avatar;
    private String description;
    private Integer premium;
    @SerializedName("expired_in")
    private String expiry;
    @SerializedName("premium_date")
    private String premiumDate;
    @SerializedName("payment_method")
    private String paymentMethod;
    @SerializedName("email_verified_at")
    private String emailVerifiedAt;
    private List<Media> data;

    public Integer getId() {
        return id;
    }

    public Integer getProfileId() {
        return id;
    }

    public Integer getIndex() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getDescription() {
        return description;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getImage() {
        return avatar;
    }

    public Integer getPremium() {
        return premium;
    }

    public Integer getSubscribed() {
        return premium;
    }

    public Integer getMode() {
        return premium;
    }

    public String getExpiry() {
        return expiry;
    }

    public String getPremiumDate() {
        return premiumDate;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getEmailVerifiedAt() {
        return emailVerifiedAt;
    }

    public List<Media> getData() {
        return data;
    }

    public List<Media> getItems() {
        return data;
    }

    public List<Media> getMediaList() {
        return data;
    }
}
