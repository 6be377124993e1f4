package lr.android.canvas;

public final class Canvas {
  private Canvas() {}
  public interface FlatOperationOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    int getTypeValue();
    OperationType getType();

    int getViewId();

    int getBitmapId();

    int getLeft();

    int getTop();

    int getRight();

    int getBottom();

    int getX0();

    int getY0();

    int getX1();

    int getY1();

    float getRadius();

    float getStartAngle();

    float getSweepAngle();

    boolean getUseCenter();

    java.util.List<Float> getPtsList();
    int getPtsCount();
    float getPts(int index);

    int getOffset();

    int getCount();

    float getDegrees();

    java.lang.String getText();
    com.google.protobuf.ByteString
        getTextBytes();

    boolean getIsRtl();

    int getColor();

    int getCompositeTypeValue();
    CompositeType getCompositeType();

    int getOuterRectLeft();

    int getOuterRectTop();

    int getOuterRectRight();

    int getOuterRectBottom();

    float getOuterRx();

    float getOuterRy();

    java.util.List<Float> getOuterRadiiList();
    int getOuterRadiiCount();
    float getOuterRadii(int index);

    int getInnerRectLeft();

    int getInnerRectTop();

    int getInnerRectRight();

    int getInnerRectBottom();

    float getInnerRx();

    float getInnerRy();

    java.util.List<Float> getInnerRadiiList();
    int getInnerRadiiCount();
    float getInnerRadii(int index);

    int getStrokeWidth();

    int getPaintStyleValue();
    PaintStyle getPaintStyle();

    int getTextAlignValue();
    Align getTextAlign();

    float getTextSize();

    int getTypefaceStyleValue();
    TypefaceStyle getTypefaceStyle();

    int getWeight();

    int getDefaultTypefaceValue();
    DefaultTypeface getDefaultTypeface();

    int getColorFilterColor();

    int getGradientTypeValue();
    GradientType getGradientType();

    java.util.List<Integer> getColorsList();
    int getColorsCount();
    int getColors(int index);

    int getGradientX0();

    int getGradientY0();

    int getGradientX1();

    int getGradientY1();

    int getTileModeValue();
    TileMode getTileMode();

    float getRadialGradientRadius();

    float getTextScaleX();

    float getTextSkewX();

    int getCompositeWidth();

    int getCompositeHeight();
  }

  public enum DefaultTypeface
      implements com.google.protobuf.Internal.EnumLite {
    NONE_DEFAULT_TYPEFACE(0),
    DEFAULT_TYPEFACE(1),
    DEFAULT_TYPEFACE_BOLD(2),
    DEFAULT_TYPEFACE_MONOSPACE(3),
    DEFAULT_TYPEFACE_SANS_SERIF(4),
    DEFAULT_TYPEFACE_SERIF(5),
    UNRECOGNIZED(-1),
    ;

    public static final int NONE_DEFAULT_TYPEFACE_VALUE = 0;
    public static final int DEFAULT_TYPEFACE_VALUE = 1;
    public static final int DEFAULT_TYPEFACE_BOLD_VALUE = 2;
    public static final int DEFAULT_TYPEFACE_MONOSPACE_VALUE = 3;
    public static final int DEFAULT_TYPEFACE_SANS_SERIF_VALUE = 4;
    public static final int DEFAULT_TYPEFACE_SERIF_VALUE = 5;


    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    @java.lang.Deprecated
    public static DefaultTypeface valueOf(int value) {
      return forNumber(value);
    }

    public static DefaultTypeface forNumber(int value) {
      switch (value) {
        case 0: return NONE_DEFAULT_TYPEFACE;
        case 1: return DEFAULT_TYPEFACE;
        case 2: return DEFAULT_TYPEFACE_BOLD;
        case 3: return DEFAULT_TYPEFACE_MONOSPACE;
        case 4: return DEFAULT_TYPEFACE_SANS_SERIF;
        case 5: return DEFAULT_TYPEFACE_SERIF;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<DefaultTypeface>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        DefaultTypeface> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<DefaultTypeface>() {
            @java.lang.Override
            public DefaultTypeface findValueByNumber(int number) {
              return DefaultTypeface.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return DefaultTypefaceVerifier.INSTANCE;
    }

    private static final class DefaultTypefaceVerifier implements
             com.google.protobuf.Internal.EnumVerifier {
      static final com.google.protobuf.Internal.EnumVerifier
        INSTANCE = new DefaultTypefaceVerifier();
      @java.lang.Override
      public boolean isInRange(int number) {
        return DefaultTypeface.forNumber(number) != null;
      }
    };

    private final int value;

    private DefaultTypeface(int value) {
      this.value = value;
    }
  }

  public enum Join
      implements com.google.protobuf.Internal.EnumLite {
    NONE_JOIN(0),
    JOIN_BEVEL(1),
    JOIN_MITER(2),
    JOIN_ROUND(3),
    UNRECOGNIZED(-1),
    ;

    public static final int NONE_JOIN_VALUE = 0;
    public static final int JOIN_BEVEL_VALUE = 1;
    public static final int JOIN_MITER_VALUE = 2;
    public static final int JOIN_ROUND_VALUE = 3;


    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    @java.lang.Deprecated
    public static Join valueOf(int value) {
      return forNumber(value);
    }

    public static Join forNumber(int value) {
      switch (value) {
        case 0: return NONE_JOIN;
        case 1: return JOIN_BEVEL;
        case 2: return JOIN_MITER;
        case 3: return JOIN_ROUND;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Join>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        Join> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Join>() {
            @java.lang.Override
            public Join findValueByNumber(int number) {
              return Join.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return JoinVerifier.INSTANCE;
    }

    private static final class JoinVerifier implements
             com.google.protobuf.Internal.EnumVerifier {
      static final com.google.protobuf.Internal.EnumVerifier
        INSTANCE = new JoinVerifier();
      @java.lang.Override
      public boolean isInRange(int number) {
        return Join.forNumber(number) != null;
      }
    };

    private final int value;

    private Join(int value) {
      this.value = value;
    }
  }

  public enum Cap
      implements com.google.protobuf.Internal.EnumLite {
    NONE_CAP(0),
    CAP_BUTT(1),
    CAP_ROUND(2),
    CAP_SQUARE(3),
    UNRECOGNIZED(-1),
    ;

    public static final int NONE_CAP_VALUE = 0;
    public static final int CAP_BUTT_VALUE = 1;
    public static final int CAP_ROUND_VALUE = 2;
    public static final int CAP_SQUARE_VALUE = 3;


    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    @java.lang.Deprecated
    public static Cap valueOf(int value) {
      return forNumber(value);
    }

    public static Cap forNumber(int value) {
      switch (value) {
        case 0: return NONE_CAP;
        case 1: return CAP_BUTT;
        case 2: return CAP_ROUND;
        case 3: return CAP_SQUARE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Cap>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        Cap> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Cap>() {
            @java.lang.Override
            public Cap findValueByNumber(int number) {
              return Cap.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return CapVerifier.INSTANCE;
    }

    private static final class CapVerifier implements
             com.google.protobuf.Internal.EnumVerifier {
      static final com.google.protobuf.Internal.EnumVerifier
        INSTANCE = new CapVerifier();
      @java.lang.Override
      public boolean isInRange(int number) {
        return Cap.forNumber(number) != null;
      }
    };

    private final int value;

    private Cap(int value) {
      this.value = value;
    }
  }

  public enum Align
      implements com.google.protobuf.Internal.EnumLite {
    NONE_ALIGN(0),
    ALIGN_CENTER(1),
    ALIGN_LEFT(2),
    ALIGN_RIGHT(3),
    UNRECOGNIZED(-1),
    ;

    public static final int NONE_ALIGN_VALUE = 0;
    public static final int ALIGN_CENTER_VALUE = 1;
    public static final int ALIGN_LEFT_VALUE = 2;
    public static final int ALIGN_RIGHT_VALUE = 3;


    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    @java.lang.Deprecated
    public static Align valueOf(int value) {
      return forNumber(value);
    }

    public static Align forNumber(int value) {
      switch (value) {
        case 0: return NONE_ALIGN;
        case 1: return ALIGN_CENTER;
        case 2: return ALIGN_LEFT;
        case 3: return ALIGN_RIGHT;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Align>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        Align> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Align>() {
            @java.lang.Override
            public Align findValueByNumber(int number) {
              return Align.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return AlignVerifier.INSTANCE;
    }

    private static final class AlignVerifier implements
             com.google.protobuf.Internal.EnumVerifier {
      static final com.google.protobuf.Internal.EnumVerifier
        INSTANCE = new AlignVerifier();
      @java.lang.Override
      public boolean isInRange(int number) {
        return Align.forNumber(number) != null;
      }
    };

    private final int value;

    private Align(int value) {
      this.value = value;
    }
  }

  public enum CompositeType
      implements com.google.protobuf.Internal.EnumLite {
    NONE_COMPOSITE_TYPE(0),
    ADD(1),
    CLEAR(2),
    COLOR(3),
    COLOR_BURN(4),
    COLOR_DODGE(5),
    DARKEN(6),
    DIFFERENCE(7),
    DST(8),
    DST_ATOP(9),
    DST_IN(10),
    DST_OUT(11),
    DST_OVER(12),
    EXCLUSION(13),
    HARD_LIGHT(14),
    HUE(15),
    LIGHTEN(16),
    LUMINOSITY(17),
    MODULATE(18),
    MULTIPLY(19),
    OVERLAY(20),
    PLUS(21),
    SATURATION(22),
    SOFT_LIGHT(23),
    SCREEN(24),
    SRC(25),
    SRC_ATOP(26),
    SRC_IN(27),
    SRC_OUT(28),
    SRC_OVER(29),
    XOR(30),
    UNRECOGNIZED(-1),
    ;

    public static final int NONE_COMPOSITE_TYPE_VALUE = 0;
    public static final int ADD_VALUE = 1;
    public static final int CLEAR_VALUE = 2;
    public static final int COLOR_VALUE = 3;
    public static final int COLOR_BURN_VALUE = 4;
    public static final int COLOR_DODGE_VALUE = 5;
    public static final int DARKEN_VALUE = 6;
    public static final int DIFFERENCE_VALUE = 7;
    public static final int DST_VALUE = 8;
    public static final int DST_ATOP_VALUE = 9;
    public static final int DST_IN_VALUE = 10;
    public static final int DST_OUT_VALUE = 11;
    public static final int DST_OVER_VALUE = 12;
    public static final int EXCLUSION_VALUE = 13;
    public static final int HARD_LIGHT_VALUE = 14;
    public static final int HUE_VALUE = 15;
    public static final int LIGHTEN_VALUE = 16;
    public static final int LUMINOSITY_VALUE = 17;
    public static final int MODULATE_VALUE = 18;
    public static final int MULTIPLY_VALUE = 19;
    public static final int OVERLAY_VALUE = 20;
    public static final int PLUS_VALUE = 21;
    public static final int SATURATION_VALUE = 22;
    public static final int SOFT_LIGHT_VALUE = 23;
    public static final int SCREEN_VALUE = 24;
    public static final int SRC_VALUE = 25;
    public static final int SRC_ATOP_VALUE = 26;
    public static final int SRC_IN_VALUE = 27;
    public static final int SRC_OUT_VALUE = 28;
    public static final int SRC_OVER_VALUE = 29;
    public static final int XOR_VALUE = 30;


    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    @java.lang.Deprecated
    public static CompositeType valueOf(int value) {
      return forNumber(value);
    }

    public static CompositeType forNumber(int value) {
      switch (value) {
        case 0: return NONE_COMPOSITE_TYPE;
        case 1: return ADD;
        case 2: return CLEAR;
        case 3: return COLOR;
        case 4: return COLOR_BURN;
        case 5: return COLOR_DODGE;
        case 6: return DARKEN;
        case 7: return DIFFERENCE;
        case 8: return DST;
        case 9: return DST_ATOP;
        case 10: return DST_IN;
        case 11: return DST_OUT;
        case 12: return DST_OVER;
        case 13: return EXCLUSION;
        case 14: return HARD_LIGHT;
        case 15: return HUE;
        case 16: return LIGHTEN;
        case 17: return LUMINOSITY;
        case 18: return MODULATE;
        case 19: return MULTIPLY;
        case 20: return OVERLAY;
        case 21: return PLUS;
        case 22: return SATURATION;
        case 23: return SOFT_LIGHT;
        case 24: return SCREEN;
        case 25: return SRC;
        case 26: return SRC_ATOP;
        case 27: return SRC_IN;
        case 28: return SRC_OUT;
        case 29: return SRC_OVER;
        case 30: return XOR;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<CompositeType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        CompositeType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<CompositeType>() {
            @java.lang.Override
            public CompositeType findValueByNumber(int number) {
              return CompositeType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return CompositeTypeVerifier.INSTANCE;
    }

    private static final class CompositeTypeVerifier implements
             com.google.protobuf.Internal.EnumVerifier {
      static final com.google.protobuf.Internal.EnumVerifier
        INSTANCE = new CompositeTypeVerifier();
      @java.lang.Override
      public boolean isInRange(int number) {
        return CompositeType.forNumber(number) != null;
      }
    };

    private final int value;

    private CompositeType(int value) {
      this.value = value;
    }
  }

  public enum TypefaceStyle
      implements com.google.protobuf.Internal.EnumLite {
    NONE_TYPEFACE_STYLE(0),
    STYLE_NORMAL(1),
    STYLE_BOLD(2),
    STYLE_ITALIC(3),
    STYLE_BOLD_ITALIC(4),
    UNRECOGNIZED(-1),
    ;

    public static final int NONE_TYPEFACE_STYLE_VALUE = 0;
    public static final int STYLE_NORMAL_VALUE = 1;
    public static final int STYLE_BOLD_VALUE = 2;
    public static final int STYLE_ITALIC_VALUE = 3;
    public static final int STYLE_BOLD_ITALIC_VALUE = 4;


    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    @java.lang.Deprecated
    public static TypefaceStyle valueOf(int value) {
      return forNumber(value);
    }

    public static TypefaceStyle forNumber(int value) {
      switch (value) {
        case 0: return NONE_TYPEFACE_STYLE;
        case 1: return STYLE_NORMAL;
        case 2: return STYLE_BOLD;
        case 3: return STYLE_ITALIC;
        case 4: return STYLE_BOLD_ITALIC;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<TypefaceStyle>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        TypefaceStyle> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<TypefaceStyle>() {
            @java.lang.Override
            public TypefaceStyle findValueByNumber(int number) {
              return TypefaceStyle.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return TypefaceStyleVerifier.INSTANCE;
    }

    private static final class TypefaceStyleVerifier implements
             com.google.protobuf.Internal.EnumVerifier {
      static final com.google.protobuf.Internal.EnumVerifier
        INSTANCE = new TypefaceStyleVerifier();
      @java.lang.Override
      public boolean isInRange(int number) {
        return TypefaceStyle.forNumber(number) != null;
      }
    };

    private final int value;

    private TypefaceStyle(int value) {
      this.value = value;
    }
  }

  public enum PaintStyle
      implements com.google.protobuf.Internal.EnumLite {
    NONE_PAINT_STYLE(0),
    STYLE_FILL(1),
    STYLE_FILL_AND_STROKE(2),
    STYLE_STROKE(3),
    UNRECOGNIZED(-1),
    ;

    public static final int NONE_PAINT_STYLE_VALUE = 0;
    public static final int STYLE_FILL_VALUE = 1;
    public static final int STYLE_FILL_AND_STROKE_VALUE = 2;
    public static final int STYLE_STROKE_VALUE = 3;


    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    @java.lang.Deprecated
    public static PaintStyle valueOf(int value) {
      return forNumber(value);
    }

    public static PaintStyle forNumber(int value) {
      switch (value) {
        case 0: return NONE_PAINT_STYLE;
        case 1: return STYLE_FILL;
        case 2: return STYLE_FILL_AND_STROKE;
        case 3: return STYLE_STROKE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<PaintStyle>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        PaintStyle> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<PaintStyle>() {
            @java.lang.Override
            public PaintStyle findValueByNumber(int number) {
              return PaintStyle.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return PaintStyleVerifier.INSTANCE;
    }

    private static final class PaintStyleVerifier implements
             com.google.protobuf.Internal.EnumVerifier {
      static final com.google.protobuf.Internal.EnumVerifier
        INSTANCE = new PaintStyleVerifier();
      @java.lang.Override
      public boolean isInRange(int number) {
        return PaintStyle.forNumber(number) != null;
      }
    };

    private final int value;

    private PaintStyle(int value) {
      this.value = value;
    }
  }

  public enum GradientType
      implements com.google.protobuf.Internal.EnumLite {
    NONE_GRADIENT_TYPE(0),
    LINEAR_GRADIENT(1),
    RADIAL_GRADIENT(2),
    SWEEP_GRADIENT(3),
    UNRECOGNIZED(-1),
    ;

    public static final int NONE_GRADIENT_TYPE_VALUE = 0;
    public static final int LINEAR_GRADIENT_VALUE = 1;
    public static final int RADIAL_GRADIENT_VALUE = 2;
    public static final int SWEEP_GRADIENT_VALUE = 3;


    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    @java.lang.Deprecated
    public static GradientType valueOf(int value) {
      return forNumber(value);
    }

    public static GradientType forNumber(int value) {
      switch (value) {
        case 0: return NONE_GRADIENT_TYPE;
        case 1: return LINEAR_GRADIENT;
        case 2: return RADIAL_GRADIENT;
        case 3: return SWEEP_GRADIENT;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<GradientType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        GradientType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<GradientType>() {
            @java.lang.Override
            public GradientType findValueByNumber(int number) {
              return GradientType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return GradientTypeVerifier.INSTANCE;
    }

    private static final class GradientTypeVerifier implements
             com.google.protobuf.Internal.EnumVerifier {
      static final com.google.protobuf.Internal.EnumVerifier
        INSTANCE = new GradientTypeVerifier();
      @java.lang.Override
      public boolean isInRange(int number) {
        return GradientType.forNumber(number) != null;
      }
    };

    private final int value;

    private GradientType(int value) {
      this.value = value;
    }
  }

  public enum TileMode
      implements com.google.protobuf.Internal.EnumLite {
    NONE_TILE_MODE(0),
    TILE_MODE_CLAMP(1),
    TILE_MODE_REPEAT(2),
    TILE_MODE_MIRROR(3),
    UNRECOGNIZED(-1),
    ;

    public static final int NONE_TILE_MODE_VALUE = 0;
    public static final int TILE_MODE_CLAMP_VALUE = 1;
    public static final int TILE_MODE_REPEAT_VALUE = 2;
    public static final int TILE_MODE_MIRROR_VALUE = 3;


    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    @java.lang.Deprecated
    public static TileMode valueOf(int value) {
      return forNumber(value);
    }

    public static TileMode forNumber(int value) {
      switch (value) {
        case 0: return NONE_TILE_MODE;
        case 1: return TILE_MODE_CLAMP;
        case 2: return TILE_MODE_REPEAT;
        case 3: return TILE_MODE_MIRROR;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<TileMode>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        TileMode> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<TileMode>() {
            @java.lang.Override
            public TileMode findValueByNumber(int number) {
              return TileMode.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return TileModeVerifier.INSTANCE;
    }

    private static final class TileModeVerifier implements
             com.google.protobuf.Internal.EnumVerifier {
      static final com.google.protobuf.Internal.EnumVerifier
        INSTANCE = new TileModeVerifier();
      @java.lang.Override
      public boolean isInRange(int number) {
        return TileMode.forNumber(number) != null;
      }
    };

    private final int value;

    private TileMode(int value) {
      this.value = value;
    }
  }

  public enum OperationType
      implements com.google.protobuf.Internal.EnumLite {
    CLIP_OUT_RECT(0),
    CLIP_PATH(1),
    CLIP_RECT(2),
    CLOSE_VIEW(3),
    CONCAT(4),
    DRAW_ARGB(5),
    DRAW_ARC(6),
    DRAW_BITMAP(7),
    DRAW_BITMAP_MESH(8),
    DRAW_CIRCLE(9),
    DRAW_COLOR(10),
    DRAW_DOUBLE_ROUND_RECT(11),
    DRAW_LINE(12),
    DRAW_LINES(13),
    DRAW_OVAL(14),
    DRAW_PAINT(15),
    DRAW_PATCH(16),
    DRAW_PATH(17),
    DRAW_PICTURE(18),
    DRAW_POINT(19),
    DRAW_POINTS(20),
    DRAW_POS_TEXT(21),
    DRAW_RGB(22),
    DRAW_RECT(23),
    DRAW_RENDER_NODE(24),
    DRAW_ROUND_RECT(25),
    DRAW_TEXT(26),
    DRAW_TEXT_ON_PATH(27),
    DRAW_TEXT_RUN(28),
    DRAW_VERTICES(29),
    DISABLE_Z(30),
    ENABLE_Z(31),
    OPEN_VIEW(32),
    RESTORE(33),
    RESTORE_TO_COUNT(34),
    ROTATE(35),
    SAVE(36),
    SAVE_LAYER(37),
    SAVE_LAYER_ALPHA(38),
    SCALE(39),
    SET_BITMAP(40),
    SET_DENSITY(41),
    SET_DRAW_FILTER(42),
    SET_MATRIX(43),
    SKEW(44),
    TRANSLATE(45),
    UNRECOGNIZED(-1),
    ;

    public static final int CLIP_OUT_RECT_VALUE = 0;
    public static final int CLIP_PATH_VALUE = 1;
    public static final int CLIP_RECT_VALUE = 2;
    public static final int CLOSE_VIEW_VALUE = 3;
    public static final int CONCAT_VALUE = 4;
    public static final int DRAW_ARGB_VALUE = 5;
    public static final int DRAW_ARC_VALUE = 6;
    public static final int DRAW_BITMAP_VALUE = 7;
    public static final int DRAW_BITMAP_MESH_VALUE = 8;
    public static final int DRAW_CIRCLE_VALUE = 9;
    public static final int DRAW_COLOR_VALUE = 10;
    public static final int DRAW_DOUBLE_ROUND_RECT_VALUE = 11;
    public static final int DRAW_LINE_VALUE = 12;
    public static final int DRAW_LINES_VALUE = 13;
    public static final int DRAW_OVAL_VALUE = 14;
    public static final int DRAW_PAINT_VALUE = 15;
    public static final int DRAW_PATCH_VALUE = 16;
    public static final int DRAW_PATH_VALUE = 17;
    public static final int DRAW_PICTURE_VALUE = 18;
    public static final int DRAW_POINT_VALUE = 19;
    public static final int DRAW_POINTS_VALUE = 20;
    public static final int DRAW_POS_TEXT_VALUE = 21;
    public static final int DRAW_RGB_VALUE = 22;
    public static final int DRAW_RECT_VALUE = 23;
    public static final int DRAW_RENDER_NODE_VALUE = 24;
    public static final int DRAW_ROUND_RECT_VALUE = 25;
    public static final int DRAW_TEXT_VALUE = 26;
    public static final int DRAW_TEXT_ON_PATH_VALUE = 27;
    public static final int DRAW_TEXT_RUN_VALUE = 28;
    public static final int DRAW_VERTICES_VALUE = 29;
    public static final int DISABLE_Z_VALUE = 30;
    public static final int ENABLE_Z_VALUE = 31;
    public static final int OPEN_VIEW_VALUE = 32;
    public static final int RESTORE_VALUE = 33;
    public static final int RESTORE_TO_COUNT_VALUE = 34;
    public static final int ROTATE_VALUE = 35;
    public static final int SAVE_VALUE = 36;
    public static final int SAVE_LAYER_VALUE = 37;
    public static final int SAVE_LAYER_ALPHA_VALUE = 38;
    public static final int SCALE_VALUE = 39;
    public static final int SET_BITMAP_VALUE = 40;
    public static final int SET_DENSITY_VALUE = 41;
    public static final int SET_DRAW_FILTER_VALUE = 42;
    public static final int SET_MATRIX_VALUE = 43;
    public static final int SKEW_VALUE = 44;
    public static final int TRANSLATE_VALUE = 45;


    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    @java.lang.Deprecated
    public static OperationType valueOf(int value) {
      return forNumber(value);
    }

    public static OperationType forNumber(int value) {
      switch (value) {
        case 0: return CLIP_OUT_RECT;
        case 1: return CLIP_PATH;
        case 2: return CLIP_RECT;
        case 3: return CLOSE_VIEW;
        case 4: return CONCAT;
        case 5: return DRAW_ARGB;
        case 6: return DRAW_ARC;
        case 7: return DRAW_BITMAP;
        case 8: return DRAW_BITMAP_MESH;
        case 9: return DRAW_CIRCLE;
        case 10: return DRAW_COLOR;
        case 11: return DRAW_DOUBLE_ROUND_RECT;
        case 12: return DRAW_LINE;
        case 13: return DRAW_LINES;
        case 14: return DRAW_OVAL;
        case 15: return DRAW_PAINT;
        case 16: return DRAW_PATCH;
        case 17: return DRAW_PATH;
        case 18: return DRAW_PICTURE;
        case 19: return DRAW_POINT;
        case 20: return DRAW_POINTS;
        case 21: return DRAW_POS_TEXT;
        case 22: return DRAW_RGB;
        case 23: return DRAW_RECT;
        case 24: return DRAW_RENDER_NODE;
        case 25: return DRAW_ROUND_RECT;
        case 26: return DRAW_TEXT;
        case 27: return DRAW_TEXT_ON_PATH;
        case 28: return DRAW_TEXT_RUN;
        case 29: return DRAW_VERTICES;
        case 30: return DISABLE_Z;
        case 31: return ENABLE_Z;
        case 32: return OPEN_VIEW;
        case 33: return RESTORE;
        case 34: return RESTORE_TO_COUNT;
        case 35: return ROTATE;
        case 36: return SAVE;
        case 37: return SAVE_LAYER;
        case 38: return SAVE_LAYER_ALPHA;
        case 39: return SCALE;
        case 40: return SET_BITMAP;
        case 41: return SET_DENSITY;
        case 42: return SET_DRAW_FILTER;
        case 43: return SET_MATRIX;
        case 44: return SKEW;
        case 45: return TRANSLATE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<OperationType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        OperationType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<OperationType>() {
            @java.lang.Override
            public OperationType findValueByNumber(int number) {
              return OperationType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return OperationTypeVerifier.INSTANCE;
    }

    private static final class OperationTypeVerifier implements
             com.google.protobuf.Internal.EnumVerifier {
      static final com.google.protobuf.Internal.EnumVerifier
        INSTANCE = new OperationTypeVerifier();
      @java.lang.Override
      public boolean isInRange(int number) {
        return OperationType.forNumber(number) != null;
      }
    };

    private final int value;

    private OperationType(int value) {
      this.value = value;
    }
  }

  public static final class FlatOperation extends
      com.google.protobuf.GeneratedMessageLite<
          FlatOperation, FlatOperation.Builder> implements
      FlatOperationOrBuilder {
    private FlatOperation() {
      ptsMemoizedSerializedSize = -1;
      text_ = "";
      outerRadiiMemoizedSerializedSize = -1;
      innerRadiiMemoizedSerializedSize = -1;
      pts_ = emptyFloatList();
      outerRadii_ = emptyFloatList();
      innerRadii_ = emptyFloatList();
      colorsMemoizedSerializedSize = -1;
      colors_ = emptyIntList();
    }

    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;
    @java.lang.Override
    public int getTypeValue() {
      return type_;
    }
    @java.lang.Override
    public OperationType getType() {
      OperationType result = OperationType.forNumber(type_);
      return result == null ? OperationType.UNRECOGNIZED : result;
    }
    private void setTypeValue(int value) {
        type_ = value;
    }
    private void setType(OperationType value) {
      type_ = value.getNumber();
    }
    private void clearType() {

      type_ = 0;
    }

    public static final int VIEWID_FIELD_NUMBER = 2;
    private int viewId_;
    @java.lang.Override
    public int getViewId() {
      return viewId_;
    }
    private void setViewId(int value) {

      viewId_ = value;
    }
    private void clearViewId() {

      viewId_ = 0;
    }

    public static final int BITMAPID_FIELD_NUMBER = 3;
    private int bitmapId_;
    @java.lang.Override
    public int getBitmapId() {
      return bitmapId_;
    }
    private void setBitmapId(int value) {

      bitmapId_ = value;
    }
    private void clearBitmapId() {

      bitmapId_ = 0;
    }

    public static final int LEFT_FIELD_NUMBER = 4;
    private int left_;
    @java.lang.Override
    public int getLeft() {
      return left_;
    }
    private void setLeft(int value) {

      left_ = value;
    }
    private void clearLeft() {

      left_ = 0;
    }

    public static final int TOP_FIELD_NUMBER = 5;
    private int top_;
    @java.lang.Override
    public int getTop() {
      return top_;
    }
    private void setTop(int value) {

      top_ = value;
    }
    private void clearTop() {

      top_ = 0;
    }

    public static final int RIGHT_FIELD_NUMBER = 6;
    private int right_;
    @java.lang.Override
    public int getRight() {
      return right_;
    }
    private void setRight(int value) {

      right_ = value;
    }
    private void clearRight() {

      right_ = 0;
    }

    public static final int BOTTOM_FIELD_NUMBER = 7;
    private int bottom_;
    @java.lang.Override
    public int getBottom() {
      return bottom_;
    }
    private void setBottom(int value) {

      bottom_ = value;
    }
    private void clearBottom() {

      bottom_ = 0;
    }

    public static final int X0_FIELD_NUMBER = 8;
    private int x0_;
    @java.lang.Override
    public int getX0() {
      return x0_;
    }
    private void setX0(int value) {

      x0_ = value;
    }
    private void clearX0() {

      x0_ = 0;
    }

    public static final int Y0_FIELD_NUMBER = 9;
    private int y0_;
    @java.lang.Override
    public int getY0() {
      return y0_;
    }
    private void setY0(int value) {

      y0_ = value;
    }
    private void clearY0() {

      y0_ = 0;
    }

    public static final int X1_FIELD_NUMBER = 10;
    private int x1_;
    @java.lang.Override
    public int getX1() {
      return x1_;
    }
    private void setX1(int value) {

      x1_ = value;
    }
    private void clearX1() {

      x1_ = 0;
    }

    public static final int Y1_FIELD_NUMBER = 11;
    private int y1_;
    @java.lang.Override
    public int getY1() {
      return y1_;
    }
    private void setY1(int value) {

      y1_ = value;
    }
    private void clearY1() {

      y1_ = 0;
    }

    public static final int RADIUS_FIELD_NUMBER = 12;
    private float radius_;
    @java.lang.Override
    public float getRadius() {
      return radius_;
    }
    private void setRadius(float value) {

      radius_ = value;
    }
    private void clearRadius() {

      radius_ = 0F;
    }

    public static final int STARTANGLE_FIELD_NUMBER = 13;
    private float startAngle_;
    @java.lang.Override
    public float getStartAngle() {
      return startAngle_;
    }
    private void setStartAngle(float value) {

      startAngle_ = value;
    }
    private void clearStartAngle() {

      startAngle_ = 0F;
    }

    public static final int SWEEPANGLE_FIELD_NUMBER = 14;
    private float sweepAngle_;
    @java.lang.Override
    public float getSweepAngle() {
      return sweepAngle_;
    }
    private void setSweepAngle(float value) {

      sweepAngle_ = value;
    }
    private void clearSweepAngle() {

      sweepAngle_ = 0F;
    }

    public static final int USECENTER_FIELD_NUMBER = 15;
    private boolean useCenter_;
    @java.lang.Override
    public boolean getUseCenter() {
      return useCenter_;
    }
    private void setUseCenter(boolean value) {

      useCenter_ = value;
    }
    private void clearUseCenter() {

      useCenter_ = false;
    }

    public static final int PTS_FIELD_NUMBER = 16;
    private int ptsMemoizedSerializedSize;
    private com.google.protobuf.Internal.FloatList pts_;
    @java.lang.Override
    public java.util.List<Float>
        getPtsList() {
      return pts_;
    }
    @java.lang.Override
    public int getPtsCount() {
      return pts_.size();
    }
    @java.lang.Override
    public float getPts(int index) {
      return pts_.getFloat(index);
    }
    private void setPts(
        int index, float value) {
      ensurePtsIsMutable();
      pts_.setFloat(index, value);
    }
    private void addPts(float value) {
      ensurePtsIsMutable();
      pts_.addFloat(value);
    }
    private void addAllPts(
        java.lang.Iterable<? extends Float> values) {
      ensurePtsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, pts_);
    }
    private void clearPts() {
      pts_ = emptyFloatList();
    }
    private void ensurePtsIsMutable() {
      com.google.protobuf.Internal.FloatList tmp = pts_;
      if (!tmp.isModifiable()) {
        pts_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    public static final int OFFSET_FIELD_NUMBER = 17;
    private int offset_;
    @java.lang.Override
    public int getOffset() {
      return offset_;
    }
    private void setOffset(int value) {

      offset_ = value;
    }
    private void clearOffset() {

      offset_ = 0;
    }

    public static final int COUNT_FIELD_NUMBER = 18;
    private int count_;
    @java.lang.Override
    public int getCount() {
      return count_;
    }
    private void setCount(int value) {

      count_ = value;
    }
    private void clearCount() {

      count_ = 0;
    }

    public static final int DEGREES_FIELD_NUMBER = 19;
    private float degrees_;
    @java.lang.Override
    public float getDegrees() {
      return degrees_;
    }
    private void setDegrees(float value) {

      degrees_ = value;
    }
    private void clearDegrees() {

      degrees_ = 0F;
    }

    public static final int TEXT_FIELD_NUMBER = 20;
    private java.lang.String text_;
    @java.lang.Override
    public java.lang.String getText() {
      return text_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTextBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(text_);
    }
    private void setText(
        java.lang.String value) {
      value.getClass();
  
      text_ = value;
    }
    private void clearText() {

      text_ = getDefaultInstance().getText();
    }
    private void setTextBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      text_ = value.toStringUtf8();

    }

    public static final int ISRTL_FIELD_NUMBER = 21;
    private boolean isRtl_;
    @java.lang.Override
    public boolean getIsRtl() {
      return isRtl_;
    }
    private void setIsRtl(boolean value) {

      isRtl_ = value;
    }
    private void clearIsRtl() {

      isRtl_ = false;
    }

    public static final int COLOR_FIELD_NUMBER = 22;
    private int color_;
    @java.lang.Override
    public int getColor() {
      return color_;
    }
    private void setColor(int value) {

      color_ = value;
    }
    private void clearColor() {

      color_ = 0;
    }

    public static final int COMPOSITETYPE_FIELD_NUMBER = 23;
    private int compositeType_;
    @java.lang.Override
    public int getCompositeTypeValue() {
      return compositeType_;
    }
    @java.lang.Override
    public CompositeType getCompositeType() {
      CompositeType result = CompositeType.forNumber(compositeType_);
      return result == null ? CompositeType.UNRECOGNIZED : result;
    }
    private void setCompositeTypeValue(int value) {
        compositeType_ = value;
    }
    private void setCompositeType(CompositeType value) {
      compositeType_ = value.getNumber();
    }
    private void clearCompositeType() {

      compositeType_ = 0;
    }

    public static final int OUTERRECTLEFT_FIELD_NUMBER = 24;
    private int outerRectLeft_;
    @java.lang.Override
    public int getOuterRectLeft() {
      return outerRectLeft_;
    }
    private void setOuterRectLeft(int value) {

      outerRectLeft_ = value;
    }
    private void clearOuterRectLeft() {

      outerRectLeft_ = 0;
    }

    public static final int OUTERRECTTOP_FIELD_NUMBER = 25;
    private int outerRectTop_;
    @java.lang.Override
    public int getOuterRectTop() {
      return outerRectTop_;
    }
    private void setOuterRectTop(int value) {

      outerRectTop_ = value;
    }
    private void clearOuterRectTop() {

      outerRectTop_ = 0;
    }

    public static final int OUTERRECTRIGHT_FIELD_NUMBER = 26;
    private int outerRectRight_;
    @java.lang.Override
    public int getOuterRectRight() {
      return outerRectRight_;
    }
    private void setOuterRectRight(int value) {

      outerRectRight_ = value;
    }
    private void clearOuterRectRight() {

      outerRectRight_ = 0;
    }

    public static final int OUTERRECTBOTTOM_FIELD_NUMBER = 27;
    private int outerRectBottom_;
    @java.lang.Override
    public int getOuterRectBottom() {
      return outerRectBottom_;
    }
    private void setOuterRectBottom(int value) {

      outerRectBottom_ = value;
    }
    private void clearOuterRectBottom() {

      outerRectBottom_ = 0;
    }

    public static final int OUTERRX_FIELD_NUMBER = 28;
    private float outerRx_;
    @java.lang.Override
    public float getOuterRx() {
      return outerRx_;
    }
    private void setOuterRx(float value) {

      outerRx_ = value;
    }
    private void clearOuterRx() {

      outerRx_ = 0F;
    }

    public static final int OUTERRY_FIELD_NUMBER = 29;
    private float outerRy_;
    @java.lang.Override
    public float getOuterRy() {
      return outerRy_;
    }
    private void setOuterRy(float value) {

      outerRy_ = value;
    }
    private void clearOuterRy() {

      outerRy_ = 0F;
    }

    public static final int OUTERRADII_FIELD_NUMBER = 30;
    private int outerRadiiMemoizedSerializedSize;
    private com.google.protobuf.Internal.FloatList outerRadii_;
    @java.lang.Override
    public java.util.List<Float>
        getOuterRadiiList() {
      return outerRadii_;
    }
    @java.lang.Override
    public int getOuterRadiiCount() {
      return outerRadii_.size();
    }
    @java.lang.Override
    public float getOuterRadii(int index) {
      return outerRadii_.getFloat(index);
    }
    private void setOuterRadii(
        int index, float value) {
      ensureOuterRadiiIsMutable();
      outerRadii_.setFloat(index, value);
    }
    private void addOuterRadii(float value) {
      ensureOuterRadiiIsMutable();
      outerRadii_.addFloat(value);
    }
    private void addAllOuterRadii(
        java.lang.Iterable<? extends Float> values) {
      ensureOuterRadiiIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, outerRadii_);
    }
    private void clearOuterRadii() {
      outerRadii_ = emptyFloatList();
    }
    private void ensureOuterRadiiIsMutable() {
      com.google.protobuf.Internal.FloatList tmp = outerRadii_;
      if (!tmp.isModifiable()) {
        outerRadii_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    public static final int INNERRECTLEFT_FIELD_NUMBER = 31;
    private int innerRectLeft_;
    @java.lang.Override
    public int getInnerRectLeft() {
      return innerRectLeft_;
    }
    private void setInnerRectLeft(int value) {

      innerRectLeft_ = value;
    }
    private void clearInnerRectLeft() {

      innerRectLeft_ = 0;
    }

    public static final int INNERRECTTOP_FIELD_NUMBER = 32;
    private int innerRectTop_;
    @java.lang.Override
    public int getInnerRectTop() {
      return innerRectTop_;
    }
    private void setInnerRectTop(int value) {

      innerRectTop_ = value;
    }
    private void clearInnerRectTop() {

      innerRectTop_ = 0;
    }

    public static final int INNERRECTRIGHT_FIELD_NUMBER = 33;
    private int innerRectRight_;
    @java.lang.Override
    public int getInnerRectRight() {
      return innerRectRight_;
    }
    private void setInnerRectRight(int value) {

      innerRectRight_ = value;
    }
    private void clearInnerRectRight() {

      innerRectRight_ = 0;
    }

    public static final int INNERRECTBOTTOM_FIELD_NUMBER = 34;
    private int innerRectBottom_;
    @java.lang.Override
    public int getInnerRectBottom() {
      return innerRectBottom_;
    }
    private void setInnerRectBottom(int value) {

      innerRectBottom_ = value;
    }
    private void clearInnerRectBottom() {

      innerRectBottom_ = 0;
    }

    public static final int INNERRX_FIELD_NUMBER = 35;
    private float innerRx_;
    @java.lang.Override
    public float getInnerRx() {
      return innerRx_;
    }
    private void setInnerRx(float value) {

      innerRx_ = value;
    }
    private void clearInnerRx() {

      innerRx_ = 0F;
    }

    public static final int INNERRY_FIELD_NUMBER = 36;
    private float innerRy_;
    @java.lang.Override
    public float getInnerRy() {
      return innerRy_;
    }
    private void setInnerRy(float value) {

      innerRy_ = value;
    }
    private void clearInnerRy() {

      innerRy_ = 0F;
    }

    public static final int INNERRADII_FIELD_NUMBER = 37;
    private int innerRadiiMemoizedSerializedSize;
    private com.google.protobuf.Internal.FloatList innerRadii_;
    @java.lang.Override
    public java.util.List<Float>
        getInnerRadiiList() {
      return innerRadii_;
    }
    @java.lang.Override
    public int getInnerRadiiCount() {
      return innerRadii_.size();
    }
    @java.lang.Override
    public float getInnerRadii(int index) {
      return innerRadii_.getFloat(index);
    }
    private void setInnerRadii(
        int index, float value) {
      ensureInnerRadiiIsMutable();
      innerRadii_.setFloat(index, value);
    }
    private void addInnerRadii(float value) {
      ensureInnerRadiiIsMutable();
      innerRadii_.addFloat(value);
    }
    private void addAllInnerRadii(
        java.lang.Iterable<? extends Float> values) {
      ensureInnerRadiiIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, innerRadii_);
    }
    private void clearInnerRadii() {
      innerRadii_ = emptyFloatList();
    }
    private void ensureInnerRadiiIsMutable() {
      com.google.protobuf.Internal.FloatList tmp = innerRadii_;
      if (!tmp.isModifiable()) {
        innerRadii_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    public static final int STROKEWIDTH_FIELD_NUMBER = 38;
    private int strokeWidth_;
    @java.lang.Override
    public int getStrokeWidth() {
      return strokeWidth_;
    }
    private void setStrokeWidth(int value) {

      strokeWidth_ = value;
    }
    private void clearStrokeWidth() {

      strokeWidth_ = 0;
    }

    public static final int PAINTSTYLE_FIELD_NUMBER = 39;
    private int paintStyle_;
    @java.lang.Override
    public int getPaintStyleValue() {
      return paintStyle_;
    }
    @java.lang.Override
    public PaintStyle getPaintStyle() {
      PaintStyle result = PaintStyle.forNumber(paintStyle_);
      return result == null ? PaintStyle.UNRECOGNIZED : result;
    }
    private void setPaintStyleValue(int value) {
        paintStyle_ = value;
    }
    private void setPaintStyle(PaintStyle value) {
      paintStyle_ = value.getNumber();
    }
    private void clearPaintStyle() {

      paintStyle_ = 0;
    }

    public static final int TEXTALIGN_FIELD_NUMBER = 40;
    private int textAlign_;
    @java.lang.Override
    public int getTextAlignValue() {
      return textAlign_;
    }
    @java.lang.Override
    public Align getTextAlign() {
      Align result = Align.forNumber(textAlign_);
      return result == null ? Align.UNRECOGNIZED : result;
    }
    private void setTextAlignValue(int value) {
        textAlign_ = value;
    }
    private void setTextAlign(Align value) {
      textAlign_ = value.getNumber();
    }
    private void clearTextAlign() {

      textAlign_ = 0;
    }

    public static final int TEXTSIZE_FIELD_NUMBER = 41;
    private float textSize_;
    @java.lang.Override
    public float getTextSize() {
      return textSize_;
    }
    private void setTextSize(float value) {

      textSize_ = value;
    }
    private void clearTextSize() {

      textSize_ = 0F;
    }

    public static final int TYPEFACESTYLE_FIELD_NUMBER = 42;
    private int typefaceStyle_;
    @java.lang.Override
    public int getTypefaceStyleValue() {
      return typefaceStyle_;
    }
    @java.lang.Override
    public TypefaceStyle getTypefaceStyle() {
      TypefaceStyle result = TypefaceStyle.forNumber(typefaceStyle_);
      return result == null ? TypefaceStyle.UNRECOGNIZED : result;
    }
    private void setTypefaceStyleValue(int value) {
        typefaceStyle_ = value;
    }
    private void setTypefaceStyle(TypefaceStyle value) {
      typefaceStyle_ = value.getNumber();
    }
    private void clearTypefaceStyle() {

      typefaceStyle_ = 0;
    }

    public static final int WEIGHT_FIELD_NUMBER = 43;
    private int weight_;
    @java.lang.Override
    public int getWeight() {
      return weight_;
    }
    private void setWeight(int value) {

      weight_ = value;
    }
    private void clearWeight() {

      weight_ = 0;
    }

    public static final int DEFAULTTYPEFACE_FIELD_NUMBER = 44;
    private int defaultTypeface_;
    @java.lang.Override
    public int getDefaultTypefaceValue() {
      return defaultTypeface_;
    }
    @java.lang.Override
    public DefaultTypeface getDefaultTypeface() {
      DefaultTypeface result = DefaultTypeface.forNumber(defaultTypeface_);
      return result == null ? DefaultTypeface.UNRECOGNIZED : result;
    }
    private void setDefaultTypefaceValue(int value) {
        defaultTypeface_ = value;
    }
    private void setDefaultTypeface(DefaultTypeface value) {
      defaultTypeface_ = value.getNumber();
    }
    private void clearDefaultTypeface() {

      defaultTypeface_ = 0;
    }

    public static final int COLORFILTERCOLOR_FIELD_NUMBER = 45;
    private int colorFilterColor_;
    @java.lang.Override
    public int getColorFilterColor() {
      return colorFilterColor_;
    }
    private void setColorFilterColor(int value) {

      colorFilterColor_ = value;
    }
    private void clearColorFilterColor() {

      colorFilterColor_ = 0;
    }

    public static final int GRADIENTTYPE_FIELD_NUMBER = 46;
    private int gradientType_;
    @java.lang.Override
    public int getGradientTypeValue() {
      return gradientType_;
    }
    @java.lang.Override
    public GradientType getGradientType() {
      GradientType result = GradientType.forNumber(gradientType_);
      return result == null ? GradientType.UNRECOGNIZED : result;
    }
    private void setGradientTypeValue(int value) {
        gradientType_ = value;
    }
    private void setGradientType(GradientType value) {
      gradientType_ = value.getNumber();
    }
    private void clearGradientType() {

      gradientType_ = 0;
    }

    public static final int COLORS_FIELD_NUMBER = 47;
    private int colorsMemoizedSerializedSize;
    private com.google.protobuf.Internal.IntList colors_;
    @java.lang.Override
    public java.util.List<Integer>
        getColorsList() {
      return colors_;
    }
    @java.lang.Override
    public int getColorsCount() {
      return colors_.size();
    }
    @java.lang.Override
    public int getColors(int index) {
      return colors_.getInt(index);
    }
    private void setColors(
        int index, int value) {
      ensureColorsIsMutable();
      colors_.setInt(index, value);
    }
    private void addColors(int value) {
      ensureColorsIsMutable();
      colors_.addInt(value);
    }
    private void addAllColors(
        java.lang.Iterable<? extends Integer> values) {
      ensureColorsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, colors_);
    }
    private void clearColors() {
      colors_ = emptyIntList();
    }
    private void ensureColorsIsMutable() {
      com.google.protobuf.Internal.IntList tmp = colors_;
      if (!tmp.isModifiable()) {
        colors_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    public static final int GRADIENTX0_FIELD_NUMBER = 48;
    private int gradientX0_;
    @java.lang.Override
    public int getGradientX0() {
      return gradientX0_;
    }
    private void setGradientX0(int value) {

      gradientX0_ = value;
    }
    private void clearGradientX0() {

      gradientX0_ = 0;
    }

    public static final int GRADIENTY0_FIELD_NUMBER = 49;
    private int gradientY0_;
    @java.lang.Override
    public int getGradientY0() {
      return gradientY0_;
    }
    private void setGradientY0(int value) {

      gradientY0_ = value;
    }
    private void clearGradientY0() {

      gradientY0_ = 0;
    }

    public static final int GRADIENTX1_FIELD_NUMBER = 52;
    private int gradientX1_;
    @java.lang.Override
    public int getGradientX1() {
      return gradientX1_;
    }
    private void setGradientX1(int value) {

      gradientX1_ = value;
    }
    private void clearGradientX1() {

      gradientX1_ = 0;
    }

    public static final int GRADIENTY1_FIELD_NUMBER = 53;
    private int gradientY1_;
    @java.lang.Override
    public int getGradientY1() {
      return gradientY1_;
    }
    private void setGradientY1(int value) {

      gradientY1_ = value;
    }
    private void clearGradientY1() {

      gradientY1_ = 0;
    }

    public static final int TILEMODE_FIELD_NUMBER = 50;
    private int tileMode_;
    @java.lang.Override
    public int getTileModeValue() {
      return tileMode_;
    }
    @java.lang.Override
    public TileMode getTileMode() {
      TileMode result = TileMode.forNumber(tileMode_);
      return result == null ? TileMode.UNRECOGNIZED : result;
    }
    private void setTileModeValue(int value) {
        tileMode_ = value;
    }
    private void setTileMode(TileMode value) {
      tileMode_ = value.getNumber();
    }
    private void clearTileMode() {

      tileMode_ = 0;
    }

    public static final int RADIALGRADIENTRADIUS_FIELD_NUMBER = 51;
    private float radialGradientRadius_;
    @java.lang.Override
    public float getRadialGradientRadius() {
      return radialGradientRadius_;
    }
    private void setRadialGradientRadius(float value) {

      radialGradientRadius_ = value;
    }
    private void clearRadialGradientRadius() {

      radialGradientRadius_ = 0F;
    }

    public static final int TEXTSCALEX_FIELD_NUMBER = 54;
    private float textScaleX_;
    @java.lang.Override
    public float getTextScaleX() {
      return textScaleX_;
    }
    private void setTextScaleX(float value) {

      textScaleX_ = value;
    }
    private void clearTextScaleX() {

      textScaleX_ = 0F;
    }

    public static final int TEXTSKEWX_FIELD_NUMBER = 55;
    private float textSkewX_;
    @java.lang.Override
    public float getTextSkewX() {
      return textSkewX_;
    }
    private void setTextSkewX(float value) {

      textSkewX_ = value;
    }
    private void clearTextSkewX() {

      textSkewX_ = 0F;
    }

    public static final int COMPOSITEWIDTH_FIELD_NUMBER = 56;
    private int compositeWidth_;
    @java.lang.Override
    public int getCompositeWidth() {
      return compositeWidth_;
    }
    private void setCompositeWidth(int value) {

      compositeWidth_ = value;
    }
    private void clearCompositeWidth() {

      compositeWidth_ = 0;
    }

    public static final int COMPOSITEHEIGHT_FIELD_NUMBER = 57;
    private int compositeHeight_;
    @java.lang.Override
    public int getCompositeHeight() {
      return compositeHeight_;
    }
    private void setCompositeHeight(int value) {

      compositeHeight_ = value;
    }
    private void clearCompositeHeight() {

      compositeHeight_ = 0;
    }

    public static FlatOperation parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static FlatOperation parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FlatOperation parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static FlatOperation parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FlatOperation parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static FlatOperation parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FlatOperation parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static FlatOperation parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FlatOperation parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static FlatOperation parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FlatOperation parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static FlatOperation parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(FlatOperation prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          FlatOperation, Builder> implements
        FlatOperationOrBuilder {
      // Construct using Canvas.FlatOperation.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @java.lang.Override
      public int getTypeValue() {
        return instance.getTypeValue();
      }
      public Builder setTypeValue(int value) {
        copyOnWrite();
        instance.setTypeValue(value);
        return this;
      }
      @java.lang.Override
      public OperationType getType() {
        return instance.getType();
      }
      public Builder setType(OperationType value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }
      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }

      @java.lang.Override
      public int getViewId() {
        return instance.getViewId();
      }
      public Builder setViewId(int value) {
        copyOnWrite();
        instance.setViewId(value);
        return this;
      }
      public Builder clearViewId() {
        copyOnWrite();
        instance.clearViewId();
        return this;
      }

      @java.lang.Override
      public int getBitmapId() {
        return instance.getBitmapId();
      }
      public Builder setBitmapId(int value) {
        copyOnWrite();
        instance.setBitmapId(value);
        return this;
      }
      public Builder clearBitmapId() {
        copyOnWrite();
        instance.clearBitmapId();
        return this;
      }

      @java.lang.Override
      public int getLeft() {
        return instance.getLeft();
      }
      public Builder setLeft(int value) {
        copyOnWrite();
        instance.setLeft(value);
        return this;
      }
      public Builder clearLeft() {
        copyOnWrite();
        instance.clearLeft();
        return this;
      }

      @java.lang.Override
      public int getTop() {
        return instance.getTop();
      }
      public Builder setTop(int value) {
        copyOnWrite();
        instance.setTop(value);
        return this;
      }
      public Builder clearTop() {
        copyOnWrite();
        instance.clearTop();
        return this;
      }

      @java.lang.Override
      public int getRight() {
        return instance.getRight();
      }
      public Builder setRight(int value) {
        copyOnWrite();
        instance.setRight(value);
        return this;
      }
      public Builder clearRight() {
        copyOnWrite();
        instance.clearRight();
        return this;
      }

      @java.lang.Override
      public int getBottom() {
        return instance.getBottom();
      }
      public Builder setBottom(int value) {
        copyOnWrite();
        instance.setBottom(value);
        return this;
      }
      public Builder clearBottom() {
        copyOnWrite();
        instance.clearBottom();
        return this;
      }

      @java.lang.Override
      public int getX0() {
        return instance.getX0();
      }
      public Builder setX0(int value) {
        copyOnWrite();
        instance.setX0(value);
        return this;
      }
      public Builder clearX0() {
        copyOnWrite();
        instance.clearX0();
        return this;
      }

      @java.lang.Override
      public int getY0() {
        return instance.getY0();
      }
      public Builder setY0(int value) {
        copyOnWrite();
        instance.setY0(value);
        return this;
      }
      public Builder clearY0() {
        copyOnWrite();
        instance.clearY0();
        return this;
      }

      @java.lang.Override
      public int getX1() {
        return instance.getX1();
      }
      public Builder setX1(int value) {
        copyOnWrite();
        instance.setX1(value);
        return this;
      }
      public Builder clearX1() {
        copyOnWrite();
        instance.clearX1();
        return this;
      }

      @java.lang.Override
      public int getY1() {
        return instance.getY1();
      }
      public Builder setY1(int value) {
        copyOnWrite();
        instance.setY1(value);
        return this;
      }
      public Builder clearY1() {
        copyOnWrite();
        instance.clearY1();
        return this;
      }

      @java.lang.Override
      public float getRadius() {
        return instance.getRadius();
      }
      public Builder setRadius(float value) {
        copyOnWrite();
        instance.setRadius(value);
        return this;
      }
      public Builder clearRadius() {
        copyOnWrite();
        instance.clearRadius();
        return this;
      }

      @java.lang.Override
      public float getStartAngle() {
        return instance.getStartAngle();
      }
      public Builder setStartAngle(float value) {
        copyOnWrite();
        instance.setStartAngle(value);
        return this;
      }
      public Builder clearStartAngle() {
        copyOnWrite();
        instance.clearStartAngle();
        return this;
      }

      @java.lang.Override
      public float getSweepAngle() {
        return instance.getSweepAngle();
      }
      public Builder setSweepAngle(float value) {
        copyOnWrite();
        instance.setSweepAngle(value);
        return this;
      }
      public Builder clearSweepAngle() {
        copyOnWrite();
        instance.clearSweepAngle();
        return this;
      }

      @java.lang.Override
      public boolean getUseCenter() {
        return instance.getUseCenter();
      }
      public Builder setUseCenter(boolean value) {
        copyOnWrite();
        instance.setUseCenter(value);
        return this;
      }
      public Builder clearUseCenter() {
        copyOnWrite();
        instance.clearUseCenter();
        return this;
      }

      @java.lang.Override
      public java.util.List<Float>
          getPtsList() {
        return java.util.Collections.unmodifiableList(
            instance.getPtsList());
      }
      @java.lang.Override
      public int getPtsCount() {
        return instance.getPtsCount();
      }
      @java.lang.Override
      public float getPts(int index) {
        return instance.getPts(index);
      }
      public Builder setPts(
          int index, float value) {
        copyOnWrite();
        instance.setPts(index, value);
        return this;
      }
      public Builder addPts(float value) {
        copyOnWrite();
        instance.addPts(value);
        return this;
      }
      public Builder addAllPts(
          java.lang.Iterable<? extends Float> values) {
        copyOnWrite();
        instance.addAllPts(values);
        return this;
      }
      public Builder clearPts() {
        copyOnWrite();
        instance.clearPts();
        return this;
      }

      @java.lang.Override
      public int getOffset() {
        return instance.getOffset();
      }
      public Builder setOffset(int value) {
        copyOnWrite();
        instance.setOffset(value);
        return this;
      }
      public Builder clearOffset() {
        copyOnWrite();
        instance.clearOffset();
        return this;
      }

      @java.lang.Override
      public int getCount() {
        return instance.getCount();
      }
      public Builder setCount(int value) {
        copyOnWrite();
        instance.setCount(value);
        return this;
      }
      public Builder clearCount() {
        copyOnWrite();
        instance.clearCount();
        return this;
      }

      @java.lang.Override
      public float getDegrees() {
        return instance.getDegrees();
      }
      public Builder setDegrees(float value) {
        copyOnWrite();
        instance.setDegrees(value);
        return this;
      }
      public Builder clearDegrees() {
        copyOnWrite();
        instance.clearDegrees();
        return this;
      }

      @java.lang.Override
      public java.lang.String getText() {
        return instance.getText();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getTextBytes() {
        return instance.getTextBytes();
      }
      public Builder setText(
          java.lang.String value) {
        copyOnWrite();
        instance.setText(value);
        return this;
      }
      public Builder clearText() {
        copyOnWrite();
        instance.clearText();
        return this;
      }
      public Builder setTextBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTextBytes(value);
        return this;
      }

      @java.lang.Override
      public boolean getIsRtl() {
        return instance.getIsRtl();
      }
      public Builder setIsRtl(boolean value) {
        copyOnWrite();
        instance.setIsRtl(value);
        return this;
      }
      public Builder clearIsRtl() {
        copyOnWrite();
        instance.clearIsRtl();
        return this;
      }

      @java.lang.Override
      public int getColor() {
        return instance.getColor();
      }
      public Builder setColor(int value) {
        copyOnWrite();
        instance.setColor(value);
        return this;
      }
      public Builder clearColor() {
        copyOnWrite();
        instance.clearColor();
        return this;
      }

      @java.lang.Override
      public int getCompositeTypeValue() {
        return instance.getCompositeTypeValue();
      }
      public Builder setCompositeTypeValue(int value) {
        copyOnWrite();
        instance.setCompositeTypeValue(value);
        return this;
      }
      @java.lang.Override
      public CompositeType getCompositeType() {
        return instance.getCompositeType();
      }
      public Builder setCompositeType(CompositeType value) {
        copyOnWrite();
        instance.setCompositeType(value);
        return this;
      }
      public Builder clearCompositeType() {
        copyOnWrite();
        instance.clearCompositeType();
        return this;
      }

      @java.lang.Override
      public int getOuterRectLeft() {
        return instance.getOuterRectLeft();
      }
      public Builder setOuterRectLeft(int value) {
        copyOnWrite();
        instance.setOuterRectLeft(value);
        return this;
      }
      public Builder clearOuterRectLeft() {
        copyOnWrite();
        instance.clearOuterRectLeft();
        return this;
      }

      @java.lang.Override
      public int getOuterRectTop() {
        return instance.getOuterRectTop();
      }
      public Builder setOuterRectTop(int value) {
        copyOnWrite();
        instance.setOuterRectTop(value);
        return this;
      }
      public Builder clearOuterRectTop() {
        copyOnWrite();
        instance.clearOuterRectTop();
        return this;
      }

      @java.lang.Override
      public int getOuterRectRight() {
        return instance.getOuterRectRight();
      }
      public Builder setOuterRectRight(int value) {
        copyOnWrite();
        instance.setOuterRectRight(value);
        return this;
      }
      public Builder clearOuterRectRight() {
        copyOnWrite();
        instance.clearOuterRectRight();
        return this;
      }

      @java.lang.Override
      public int getOuterRectBottom() {
        return instance.getOuterRectBottom();
      }
      public Builder setOuterRectBottom(int value) {
        copyOnWrite();
        instance.setOuterRectBottom(value);
        return this;
      }
      public Builder clearOuterRectBottom() {
        copyOnWrite();
        instance.clearOuterRectBottom();
        return this;
      }

      @java.lang.Override
      public float getOuterRx() {
        return instance.getOuterRx();
      }
      public Builder setOuterRx(float value) {
        copyOnWrite();
        instance.setOuterRx(value);
        return this;
      }
      public Builder clearOuterRx() {
        copyOnWrite();
        instance.clearOuterRx();
        return this;
      }

      @java.lang.Override
      public float getOuterRy() {
        return instance.getOuterRy();
      }
      public Builder setOuterRy(float value) {
        copyOnWrite();
        instance.setOuterRy(value);
        return this;
      }
      public Builder clearOuterRy() {
        copyOnWrite();
        instance.clearOuterRy();
        return this;
      }

      @java.lang.Override
      public java.util.List<Float>
          getOuterRadiiList() {
        return java.util.Collections.unmodifiableList(
            instance.getOuterRadiiList());
      }
      @java.lang.Override
      public int getOuterRadiiCount() {
        return instance.getOuterRadiiCount();
      }
      @java.lang.Override
      public float getOuterRadii(int index) {
        return instance.getOuterRadii(index);
      }
      public Builder setOuterRadii(
          int index, float value) {
        copyOnWrite();
        instance.setOuterRadii(index, value);
        return this;
      }
      public Builder addOuterRadii(float value) {
        copyOnWrite();
        instance.addOuterRadii(value);
        return this;
      }
      public Builder addAllOuterRadii(
          java.lang.Iterable<? extends Float> values) {
        copyOnWrite();
        instance.addAllOuterRadii(values);
        return this;
      }
      public Builder clearOuterRadii() {
        copyOnWrite();
        instance.clearOuterRadii();
        return this;
      }

      @java.lang.Override
      public int getInnerRectLeft() {
        return instance.getInnerRectLeft();
      }
      public Builder setInnerRectLeft(int value) {
        copyOnWrite();
        instance.setInnerRectLeft(value);
        return this;
      }
      public Builder clearInnerRectLeft() {
        copyOnWrite();
        instance.clearInnerRectLeft();
        return this;
      }

      @java.lang.Override
      public int getInnerRectTop() {
        return instance.getInnerRectTop();
      }
      public Builder setInnerRectTop(int value) {
        copyOnWrite();
        instance.setInnerRectTop(value);
        return this;
      }
      public Builder clearInnerRectTop() {
        copyOnWrite();
        instance.clearInnerRectTop();
        return this;
      }

      @java.lang.Override
      public int getInnerRectRight() {
        return instance.getInnerRectRight();
      }
      public Builder setInnerRectRight(int value) {
        copyOnWrite();
        instance.setInnerRectRight(value);
        return this;
      }
      public Builder clearInnerRectRight() {
        copyOnWrite();
        instance.clearInnerRectRight();
        return this;
      }

      @java.lang.Override
      public int getInnerRectBottom() {
        return instance.getInnerRectBottom();
      }
      public Builder setInnerRectBottom(int value) {
        copyOnWrite();
        instance.setInnerRectBottom(value);
        return this;
      }
      public Builder clearInnerRectBottom() {
        copyOnWrite();
        instance.clearInnerRectBottom();
        return this;
      }

      @java.lang.Override
      public float getInnerRx() {
        return instance.getInnerRx();
      }
      public Builder setInnerRx(float value) {
        copyOnWrite();
        instance.setInnerRx(value);
        return this;
      }
      public Builder clearInnerRx() {
        copyOnWrite();
        instance.clearInnerRx();
        return this;
      }

      @java.lang.Override
      public float getInnerRy() {
        return instance.getInnerRy();
      }
      public Builder setInnerRy(float value) {
        copyOnWrite();
        instance.setInnerRy(value);
        return this;
      }
      public Builder clearInnerRy() {
        copyOnWrite();
        instance.clearInnerRy();
        return this;
      }

      @java.lang.Override
      public java.util.List<Float>
          getInnerRadiiList() {
        return java.util.Collections.unmodifiableList(
            instance.getInnerRadiiList());
      }
      @java.lang.Override
      public int getInnerRadiiCount() {
        return instance.getInnerRadiiCount();
      }
      @java.lang.Override
      public float getInnerRadii(int index) {
        return instance.getInnerRadii(index);
      }
      public Builder setInnerRadii(
          int index, float value) {
        copyOnWrite();
        instance.setInnerRadii(index, value);
        return this;
      }
      public Builder addInnerRadii(float value) {
        copyOnWrite();
        instance.addInnerRadii(value);
        return this;
      }
      public Builder addAllInnerRadii(
          java.lang.Iterable<? extends Float> values) {
        copyOnWrite();
        instance.addAllInnerRadii(values);
        return this;
      }
      public Builder clearInnerRadii() {
        copyOnWrite();
        instance.clearInnerRadii();
        return this;
      }

      @java.lang.Override
      public int getStrokeWidth() {
        return instance.getStrokeWidth();
      }
      public Builder setStrokeWidth(int value) {
        copyOnWrite();
        instance.setStrokeWidth(value);
        return this;
      }
      public Builder clearStrokeWidth() {
        copyOnWrite();
        instance.clearStrokeWidth();
        return this;
      }

      @java.lang.Override
      public int getPaintStyleValue() {
        return instance.getPaintStyleValue();
      }
      public Builder setPaintStyleValue(int value) {
        copyOnWrite();
        instance.setPaintStyleValue(value);
        return this;
      }
      @java.lang.Override
      public PaintStyle getPaintStyle() {
        return instance.getPaintStyle();
      }
      public Builder setPaintStyle(PaintStyle value) {
        copyOnWrite();
        instance.setPaintStyle(value);
        return this;
      }
      public Builder clearPaintStyle() {
        copyOnWrite();
        instance.clearPaintStyle();
        return this;
      }

      @java.lang.Override
      public int getTextAlignValue() {
        return instance.getTextAlignValue();
      }
      public Builder setTextAlignValue(int value) {
        copyOnWrite();
        instance.setTextAlignValue(value);
        return this;
      }
      @java.lang.Override
      public Align getTextAlign() {
        return instance.getTextAlign();
      }
      public Builder setTextAlign(Align value) {
        copyOnWrite();
        instance.setTextAlign(value);
        return this;
      }
      public Builder clearTextAlign() {
        copyOnWrite();
        instance.clearTextAlign();
        return this;
      }

      @java.lang.Override
      public float getTextSize() {
        return instance.getTextSize();
      }
      public Builder setTextSize(float value) {
        copyOnWrite();
        instance.setTextSize(value);
        return this;
      }
      public Builder clearTextSize() {
        copyOnWrite();
        instance.clearTextSize();
        return this;
      }

      @java.lang.Override
      public int getTypefaceStyleValue() {
        return instance.getTypefaceStyleValue();
      }
      public Builder setTypefaceStyleValue(int value) {
        copyOnWrite();
        instance.setTypefaceStyleValue(value);
        return this;
      }
      @java.lang.Override
      public TypefaceStyle getTypefaceStyle() {
        return instance.getTypefaceStyle();
      }
      public Builder setTypefaceStyle(TypefaceStyle value) {
        copyOnWrite();
        instance.setTypefaceStyle(value);
        return this;
      }
      public Builder clearTypefaceStyle() {
        copyOnWrite();
        instance.clearTypefaceStyle();
        return this;
      }

      @java.lang.Override
      public int getWeight() {
        return instance.getWeight();
      }
      public Builder setWeight(int value) {
        copyOnWrite();
        instance.setWeight(value);
        return this;
      }
      public Builder clearWeight() {
        copyOnWrite();
        instance.clearWeight();
        return this;
      }

      @java.lang.Override
      public int getDefaultTypefaceValue() {
        return instance.getDefaultTypefaceValue();
      }
      public Builder setDefaultTypefaceValue(int value) {
        copyOnWrite();
        instance.setDefaultTypefaceValue(value);
        return this;
      }
      @java.lang.Override
      public DefaultTypeface getDefaultTypeface() {
        return instance.getDefaultTypeface();
      }
      public Builder setDefaultTypeface(DefaultTypeface value) {
        copyOnWrite();
        instance.setDefaultTypeface(value);
        return this;
      }
      public Builder clearDefaultTypeface() {
        copyOnWrite();
        instance.clearDefaultTypeface();
        return this;
      }

      @java.lang.Override
      public int getColorFilterColor() {
        return instance.getColorFilterColor();
      }
      public Builder setColorFilterColor(int value) {
        copyOnWrite();
        instance.setColorFilterColor(value);
        return this;
      }
      public Builder clearColorFilterColor() {
        copyOnWrite();
        instance.clearColorFilterColor();
        return this;
      }

      @java.lang.Override
      public int getGradientTypeValue() {
        return instance.getGradientTypeValue();
      }
      public Builder setGradientTypeValue(int value) {
        copyOnWrite();
        instance.setGradientTypeValue(value);
        return this;
      }
      @java.lang.Override
      public GradientType getGradientType() {
        return instance.getGradientType();
      }
      public Builder setGradientType(GradientType value) {
        copyOnWrite();
        instance.setGradientType(value);
        return this;
      }
      public Builder clearGradientType() {
        copyOnWrite();
        instance.clearGradientType();
        return this;
      }

      @java.lang.Override
      public java.util.List<Integer>
          getColorsList() {
        return java.util.Collections.unmodifiableList(
            instance.getColorsList());
      }
      @java.lang.Override
      public int getColorsCount() {
        return instance.getColorsCount();
      }
      @java.lang.Override
      public int getColors(int index) {
        return instance.getColors(index);
      }
      public Builder setColors(
          int index, int value) {
        copyOnWrite();
        instance.setColors(index, value);
        return this;
      }
      public Builder addColors(int value) {
        copyOnWrite();
        instance.addColors(value);
        return this;
      }
      public Builder addAllColors(
          java.lang.Iterable<? extends Integer> values) {
        copyOnWrite();
        instance.addAllColors(values);
        return this;
      }
      public Builder clearColors() {
        copyOnWrite();
        instance.clearColors();
        return this;
      }

      @java.lang.Override
      public int getGradientX0() {
        return instance.getGradientX0();
      }
      public Builder setGradientX0(int value) {
        copyOnWrite();
        instance.setGradientX0(value);
        return this;
      }
      public Builder clearGradientX0() {
        copyOnWrite();
        instance.clearGradientX0();
        return this;
      }

      @java.lang.Override
      public int getGradientY0() {
        return instance.getGradientY0();
      }
      public Builder setGradientY0(int value) {
        copyOnWrite();
        instance.setGradientY0(value);
        return this;
      }
      public Builder clearGradientY0() {
        copyOnWrite();
        instance.clearGradientY0();
        return this;
      }

      @java.lang.Override
      public int getGradientX1() {
        return instance.getGradientX1();
      }
      public Builder setGradientX1(int value) {
        copyOnWrite();
        instance.setGradientX1(value);
        return this;
      }
      public Builder clearGradientX1() {
        copyOnWrite();
        instance.clearGradientX1();
        return this;
      }

      @java.lang.Override
      public int getGradientY1() {
        return instance.getGradientY1();
      }
      public Builder setGradientY1(int value) {
        copyOnWrite();
        instance.setGradientY1(value);
        return this;
      }
      public Builder clearGradientY1() {
        copyOnWrite();
        instance.clearGradientY1();
        return this;
      }

      @java.lang.Override
      public int getTileModeValue() {
        return instance.getTileModeValue();
      }
      public Builder setTileModeValue(int value) {
        copyOnWrite();
        instance.setTileModeValue(value);
        return this;
      }
      @java.lang.Override
      public TileMode getTileMode() {
        return instance.getTileMode();
      }
      public Builder setTileMode(TileMode value) {
        copyOnWrite();
        instance.setTileMode(value);
        return this;
      }
      public Builder clearTileMode() {
        copyOnWrite();
        instance.clearTileMode();
        return this;
      }

      @java.lang.Override
      public float getRadialGradientRadius() {
        return instance.getRadialGradientRadius();
      }
      public Builder setRadialGradientRadius(float value) {
        copyOnWrite();
        instance.setRadialGradientRadius(value);
        return this;
      }
      public Builder clearRadialGradientRadius() {
        copyOnWrite();
        instance.clearRadialGradientRadius();
        return this;
      }

      @java.lang.Override
      public float getTextScaleX() {
        return instance.getTextScaleX();
      }
      public Builder setTextScaleX(float value) {
        copyOnWrite();
        instance.setTextScaleX(value);
        return this;
      }
      public Builder clearTextScaleX() {
        copyOnWrite();
        instance.clearTextScaleX();
        return this;
      }

      @java.lang.Override
      public float getTextSkewX() {
        return instance.getTextSkewX();
      }
      public Builder setTextSkewX(float value) {
        copyOnWrite();
        instance.setTextSkewX(value);
        return this;
      }
      public Builder clearTextSkewX() {
        copyOnWrite();
        instance.clearTextSkewX();
        return this;
      }

      @java.lang.Override
      public int getCompositeWidth() {
        return instance.getCompositeWidth();
      }
      public Builder setCompositeWidth(int value) {
        copyOnWrite();
        instance.setCompositeWidth(value);
        return this;
      }
      public Builder clearCompositeWidth() {
        copyOnWrite();
        instance.clearCompositeWidth();
        return this;
      }

      @java.lang.Override
      public int getCompositeHeight() {
        return instance.getCompositeHeight();
      }
      public Builder setCompositeHeight(int value) {
        copyOnWrite();
        instance.setCompositeHeight(value);
        return this;
      }
      public Builder clearCompositeHeight() {
        copyOnWrite();
        instance.clearCompositeHeight();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new FlatOperation();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "type_",
              "viewId_",
              "bitmapId_",
              "left_",
              "top_",
              "right_",
              "bottom_",
              "x0_",
              "y0_",
              "x1_",
              "y1_",
              "radius_",
              "startAngle_",
              "sweepAngle_",
              "useCenter_",
              "pts_",
              "offset_",
              "count_",
              "degrees_",
              "text_",
              "isRtl_",
              "color_",
              "compositeType_",
              "outerRectLeft_",
              "outerRectTop_",
              "outerRectRight_",
              "outerRectBottom_",
              "outerRx_",
              "outerRy_",
              "outerRadii_",
              "innerRectLeft_",
              "innerRectTop_",
              "innerRectRight_",
              "innerRectBottom_",
              "innerRx_",
              "innerRy_",
              "innerRadii_",
              "strokeWidth_",
              "paintStyle_",
              "textAlign_",
              "textSize_",
              "typefaceStyle_",
              "weight_",
              "defaultTypeface_",
              "colorFilterColor_",
              "gradientType_",
              "colors_",
              "gradientX0_",
              "gradientY0_",
              "tileMode_",
              "radialGradientRadius_",
              "gradientX1_",
              "gradientY1_",
              "textScaleX_",
              "textSkewX_",
              "compositeWidth_",
              "compositeHeight_",
            };
            java.lang.String info =
                "\09\0\0\u000199\0\u0004\0\u0001\f\u0002\u000b\u0003\u000b\u0004\u000f\u0005\u000f\u0006\u000f\u0007\u000f\b\u000f\t\u000f\n\u000f\u000b\u000f\f\u0001\r\u0001\u000e\u0001\u000f\u0007\u0010$\u0011\u000b\u0012\u000b\u0013\u0001\u0014\u0208\u0015\u0007\u0016\u000f\u0017\f\u0018\u000f\u0019\u000f\u001a\u000f\u001b\u000f\u001c\u0001\u001d\u0001\u001e$\u001f\u000f \u000f!\u000f\"\u000f#\u0001$\u0001%$&\u000b'\f(\f)\u0001*\f+\u000b,\f-\u000f.\f//0\u000f1\u000f2\f3\u00014\u000f5\u000f6\u00017\u00018\u000b9\u000b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<FlatOperation> parser = PARSER;
          if (parser == null) {
            synchronized (FlatOperation.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<FlatOperation>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final FlatOperation DEFAULT_INSTANCE;
    static {
      FlatOperation defaultInstance = new FlatOperation();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        FlatOperation.class, defaultInstance);
    }

    public static FlatOperation getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<FlatOperation> PARSER;

    public static com.google.protobuf.Parser<FlatOperation> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
