package trackingservice;

/** The app server's tracking API; the code builds it but calls none of its routes. */
public interface TrackingService {
}
