package coil3.core;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}

  public static final class id {
    public static int coil3_request_manager = 0x7f09009b;

    private id() {}
  }
}
