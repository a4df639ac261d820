package com.github.kr328.clash.core;

public final class R {
  private R() {
  }

  public static final class string {
    public static int receive_broadcasts_of_clash = 2131952462;

    public static int receive_clash_broadcasts = 2131952463;

    private string() {
    }
  }
}
