package lr.guide;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Guide {
  private Guide() {}

  public interface GuideStepEndOrBuilder extends MessageLiteOrBuilder{

    String getGuideID();
    ByteString getGuideIDBytes();

    String getStepID();
    ByteString getStepIDBytes();
  }

  public static final class GuideStepEnd extends GeneratedMessageLite<GuideStepEnd, GuideStepEnd.Builder>
      implements GuideStepEndOrBuilder {

    public static final int GUIDEID_FIELD_NUMBER = 1;
    public static final int STEPID_FIELD_NUMBER = 2;

    private static final GuideStepEnd DEFAULT_INSTANCE = new GuideStepEnd();

    static {
      GeneratedMessageLite.registerDefaultInstance(GuideStepEnd.class, DEFAULT_INSTANCE);
    }

    private String guideID_;
    private String stepID_;

    private GuideStepEnd() {
      super();
      this.guideID_ = "";
      this.stepID_ = "";
    }


    public static GuideStepEnd getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public String getGuideID(){
      return this.guideID_;
    }

    @Override
    public ByteString getGuideIDBytes() {
      return ByteString.copyFromUtf8(this.guideID_);
    }

    @Override
    public String getStepID(){
      return this.stepID_;
    }

    @Override
    public ByteString getStepIDBytes() {
      return ByteString.copyFromUtf8(this.stepID_);
    }

    private void clearGuideID2(){
      this.guideID_ = getDefaultInstance().getGuideID();
    }

    private void clearStepID2(){
      this.stepID_ = getDefaultInstance().getStepID();
    }

    private void setGuideID4(String guideID){
      guideID.getClass();
      this.guideID_ = guideID;
    }

    private void setGuideIDBytes4(ByteString guideID){
      checkByteStringIsUtf8(guideID);
      this.guideID_ = guideID.toStringUtf8();
    }

    private void setStepID4(String stepID){
      stepID.getClass();
      this.stepID_ = stepID;
    }

    private void setStepIDBytes4(ByteString stepID) {
      checkByteStringIsUtf8(stepID);
      this.stepID_ = stepID.toStringUtf8();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new GuideStepEnd();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
              "guideID_",
              "stepID_"
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<GuideStepEnd> parser = PARSER;
          if (parser == null) {
            synchronized (GuideStepEnd.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER =
                    parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<GuideStepEnd, GuideStepEnd.Builder>
        implements GuideStepEndOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder clearGuideID(){
        copyOnWrite();
        instance.clearGuideID2();
        return this;
      }

      public Builder clearStepID(){
        copyOnWrite();
        instance.clearStepID2();
        return this;
      }



      public Builder setGuideID(String guideID){
        copyOnWrite();
        instance.setGuideID4(guideID);
        return this;
      }

      @Override
      public String getGuideID(){
        return instance.getGuideID();
      }

      @Override
      public ByteString getGuideIDBytes() {
        return instance.getGuideIDBytes();
      }

      public Builder setGuideIDBytes(ByteString guideID){
        copyOnWrite();
        instance.setGuideIDBytes4(guideID);
        return this;
      }

      public Builder setStepID(String stepID){
        copyOnWrite();
        instance.setStepID4(stepID);
        return this;
      }

      public Builder setStepIDBytes(ByteString stepID) {
        copyOnWrite();
        instance.setStepIDBytes4(stepID);
        return this;
      }

      @Override
      public String getStepID(){
        return instance.getStepID();
      }

      @Override
      public ByteString getStepIDBytes() {
        return instance.getStepIDBytes();
      }
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GuideStepEnd prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static GuideStepEnd parseDelimitedFrom(InputStream inputStream) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GuideStepEnd parseDelimitedFrom(
        InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GuideStepEnd parseFrom(
        ByteBuffer buf) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, buf);
    }

    public static GuideStepEnd parseFrom(
        ByteBuffer buf,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, buf, extensionRegistry);
    }

    public static GuideStepEnd parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GuideStepEnd parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GuideStepEnd parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GuideStepEnd parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GuideStepEnd parseFrom(InputStream inputStream) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GuideStepEnd parseFrom(
        InputStream inputStream,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }


    public static GuideStepEnd parseFrom(CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GuideStepEnd parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private static volatile Parser<GuideStepEnd> PARSER;

    public static Parser<GuideStepEnd> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface GuideStepStartOrBuilder extends MessageLiteOrBuilder{

    String getGuideID();

    ByteString getGuideIDBytes();

    String getStepID();

    ByteString getStepIDBytes();
  }

  public static final class GuideStepStart extends GeneratedMessageLite<GuideStepStart, GuideStepStart.Builder>
      implements GuideStepStartOrBuilder{

    public static final int GUIDEID_FIELD_NUMBER = 1;
    public static final int STEPID_FIELD_NUMBER = 2;

    private static final GuideStepStart DEFAULT_INSTANCE = new GuideStepStart();

    static {
      GeneratedMessageLite.registerDefaultInstance(GuideStepStart.class, DEFAULT_INSTANCE);
    }

    private String guideID_;
    private String stepID_;

    private GuideStepStart(){
      super();
      this.guideID_ = "";
      this.stepID_ = "";
    }

    public static GuideStepStart getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public String getGuideID(){
      return this.guideID_;
    }

    @Override
    public ByteString getGuideIDBytes() {
      return ByteString.copyFromUtf8(this.guideID_);
    }

    @Override
    public String getStepID(){
      return this.stepID_;
    }

    @Override
    public ByteString getStepIDBytes() {
      return ByteString.copyFromUtf8(this.stepID_);
    }

    private void clearGuideID3(){
      this.guideID_ = getDefaultInstance().getGuideID();
    }

    private void clearStepID3(){
      this.stepID_ = getDefaultInstance().getStepID();
    }

    private void setGuideID5(String guideID){
      guideID.getClass();
      this.guideID_ = guideID;
    }

    private void setGuideIDBytes5(ByteString guideID) {
      checkByteStringIsUtf8(guideID);
      this.guideID_ = guideID.toStringUtf8();
    }

    private void setStepID5(String stepID) {
      stepID.getClass();
      this.stepID_ = stepID;
    }

    private void setStepIDBytes5(ByteString stepID){
      checkByteStringIsUtf8(stepID);
      this.stepID_ = stepID.toStringUtf8();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new GuideStepStart();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
              "guideID_",
              "stepID_"
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<GuideStepStart> parser = PARSER;
          if (parser == null) {
            synchronized (GuideStepStart.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER =
                    parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<GuideStepStart, GuideStepStart.Builder>
        implements GuideStepStartOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder clearGuideID(){
        copyOnWrite();
        instance.clearGuideID3();
        return this;
      }

      public Builder clearStepID(){
        copyOnWrite();
        instance.clearStepID3();
        return this;
      }



      public Builder setGuideID(String guideID){
        copyOnWrite();
        instance.setGuideID5(guideID);
        return this;
      }

      @Override
      public String getGuideID(){
        return instance.getGuideID();
      }

      @Override
      public ByteString getGuideIDBytes() {
        return instance.getGuideIDBytes();
      }

      public Builder setGuideIDBytes(ByteString guideID){
        copyOnWrite();
        instance.setGuideIDBytes5(guideID);
        return this;
      }

      public Builder setStepID(String stepID){
        copyOnWrite();
        instance.setStepID5(stepID);
        return this;
      }

      public Builder setStepIDBytes(ByteString stepID) {
        copyOnWrite();
        instance.setStepIDBytes5(stepID);
        return this;
      }

      @Override
      public String getStepID(){
        return instance.getStepID();
      }

      @Override
      public ByteString getStepIDBytes() {
        return instance.getStepIDBytes();
      }
    }

    public static GuideStepStart.Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static GuideStepStart.Builder newBuilder(GuideStepStart prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static GuideStepStart parseDelimitedFrom(InputStream inputStream) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GuideStepStart parseDelimitedFrom(
        InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GuideStepStart parseFrom(
        ByteBuffer buf) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, buf);
    }

    public static GuideStepStart parseFrom(
        ByteBuffer buf,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, buf, extensionRegistry);
    }

    public static GuideStepStart parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GuideStepStart parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GuideStepStart parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GuideStepStart parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GuideStepStart parseFrom(InputStream inputStream) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GuideStepStart parseFrom(
        InputStream inputStream,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }


    public static GuideStepStart parseFrom(CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GuideStepStart parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private static volatile Parser<GuideStepStart> PARSER;

    public static Parser<GuideStepStart> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
