package com.fenlabex.fob_ads_lib;

public final class R {
  private R() {}
  
  public static final class xml {
    private xml() {}
    
    public static int anythink_bk_gdt_file_path = 2132148224;
  }
}
