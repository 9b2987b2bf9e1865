package uts.sdk.modules.cspPdfPicker;

public final class R {
  private R() {}
}
