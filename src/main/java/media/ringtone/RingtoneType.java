package media.ringtone;

/**
 * Which system sound a file is set as. RingtoneSaver maps the ordinals, so the order is fixed.
 */
public enum RingtoneType {
    RINGTONE,
    ALARM,
    NOTIFICATION
}
