package com.fenlabex.lib_statistics;

public final class R {
  private R() {}
}
