package jp.jalmebex.annotations;

public final class R {
  private R() {}
}
