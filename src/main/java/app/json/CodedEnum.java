package app.json;

/**
 * An enum implementing this interface is encoded as the number returned by {@link #getCode()}
 * instead of its name.
 */
public interface CodedEnum {
  /**
   * Gets the code number assigned to this enum constant.
   */
  int getCode();
}
