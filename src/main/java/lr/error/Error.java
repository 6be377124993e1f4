package lr.error;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

public final class Error {
  private Error() {
  }

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * Message carrying the reason for a truncation.
   */
  public static final class Truncated extends
      GeneratedMessageLite<
          Truncated, Truncated.Builder> implements
      TruncatedOrBuilder {
    private Truncated() {
      reason_ = "";
    }
    public static final int REASON_FIELD_NUMBER = 1;
    private String reason_;
    /**
     * <code>string reason = 1;</code>
     */
    @java.lang.Override
    public String getReason() {
      return reason_;
    }
    /**
     * <code>string reason = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getReasonBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(reason_);
    }
    /**
     * <code>string reason = 1;</code>
     */
    private void setReason(
        String value) {
      value.getClass();

      reason_ = value;
    }
    /**
     * <code>string reason = 1;</code>
     */
    private void clearReason() {

      reason_ = getDefaultInstance().getReason();
    }
    /**
     * <code>string reason = 1;</code>
     */
    private void setReasonBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
        reason_ = value.toStringUtf8();

    }

    public static Truncated parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return (Truncated) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Truncated parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return (Truncated) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Truncated parseFrom(
        ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Truncated parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Truncated parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Truncated parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Truncated parseFrom(java.io.InputStream input) throws java.io.IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Truncated parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Truncated parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Truncated parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Truncated parseFrom(CodedInputStream input) throws java.io.IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Truncated parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Truncated prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Builder for {@link Truncated}.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Truncated, Builder>
            implements
            TruncatedOrBuilder {
      // Construct using lr.error.Error.Truncated.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string reason = 1;</code>
       */
      @java.lang.Override
      public String getReason() {
        return instance.getReason();
      }
      /**
       * <code>string reason = 1;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getReasonBytes() {
        return instance.getReasonBytes();
      }
      /**
       * <code>string reason = 1;</code>
       */
      public Builder setReason(
          String value) {
        copyOnWrite();
        instance.setReason(value);
        return this;
      }
      /**
       * <code>string reason = 1;</code>
       */
      public Builder clearReason() {
        copyOnWrite();
        instance.clearReason();
        return this;
      }
      /**
       * <code>string reason = 1;</code>
       */
      public Builder setReasonBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setReasonBytes(value);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Truncated();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "reason_",
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Truncated> parser = PARSER;
          if (parser == null) {
            synchronized (Truncated.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Truncated>(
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


    private static final Truncated DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Truncated();
      GeneratedMessageLite.registerDefaultInstance(
        Truncated.class, DEFAULT_INSTANCE);
    }

    public static Truncated getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Truncated> PARSER;

    public static com.google.protobuf.Parser<Truncated> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface TruncatedOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string reason = 1;</code>
     */
    String getReason();
    /**
     * <code>string reason = 1;</code>
     */
    com.google.protobuf.ByteString
        getReasonBytes();
  }
}
