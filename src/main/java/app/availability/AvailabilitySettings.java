package app.availability;

public final class AvailabilitySettings {
    public static int code;
}
