package com.ixtavan.baijiashilian.liveplayer;

public final class R {
   private R(){}

   public static final class raw {
      public static final int beauty=0x7f0f0004;
      public static final int default_fragment=0x7f0f0005;
      public static final int default_vertex=0x7f0f0006;

      private raw(){}
   }

   public static final class string {
      public static final int app_name=0x7f1000c1;

      private string(){}
   }
}
