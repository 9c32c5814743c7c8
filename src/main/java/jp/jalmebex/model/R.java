package jp.jalmebex.model;

public final class R {

    private R() {

    }
}
