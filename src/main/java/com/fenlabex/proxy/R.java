package com.fenlabex.proxy;

public final class R {
  private R() {}
  
  public static final class mipmap {
    private mipmap() {}
    
    public static int ic_launcher = 2131689472;
    
    public static int ic_launcher_round = 2131689473;
  }
  
  public static final class string {
    private string() {}
    
    public static int app_name_title = 2131951798;
    
    public static int auto_select1 = 2131951817;
    
    public static int free_servers = 2131952020;
  }
}
