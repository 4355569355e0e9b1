/*
 * A protobuf-lite message holding an int version, a ByteString key value and an optional nested
 * KeyParams, with a Builder for changing them. Each Builder setter calls copyOnWrite and then the
 * matching private ...2 mutator on the wrapped instance, so a message already built does not
 * change under later builder calls. The static parseFrom and parseDelimitedFrom overloads pass
 * DEFAULT_INSTANCE to GeneratedMessageLite, which calls back into dynamicMethod for new instances,
 * field layout and the shared parser. The static block must run first, because every builder and
 * parser starts from DEFAULT_INSTANCE.
 */
package keys;

import com.google.crypto.tink.shaded.protobuf.AbstractMessageLite;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.CodedInputStream;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class VersionedKey extends GeneratedMessageLite implements VersionedKeyOrBuilder {
    /**
     * The one empty message, set in the static block; clearKeyValue2 and getParams take their
     * default values from it.
     */
    private static final VersionedKey DEFAULT_INSTANCE;
    /**
     * Wire field numbers are version 1, key value 2 and params 3, the same order as the field
     * names passed in BUILD_MESSAGE_INFO.
     */
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    /**
     * Volatile so that a thread reading PARSER outside the lock in dynamicMethod sees a fully
     * constructed parser.
     */
    private static volatile Parser PARSER = null;
    public static final int PARAMS_FIELD_NUMBER = 3;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Starts as the empty ByteString and never becomes null, because setKeyValue2 rejects null
     * before assigning.
     */
    private ByteString keyValue_ = ByteString.EMPTY;
    /**
     * Null means unset: hasParams tests for null, while getParams hands back KeyParams' default
     * instance in its place.
     */
    private KeyParams params_;
    private int version_;

    /**
     * Getters read the wrapped instance directly, while every setter copies it first with
     * copyOnWrite.
     */
    public static final class Builder extends GeneratedMessageLite.Builder implements VersionedKeyOrBuilder {
        private Builder() {
            // Starts from the shared default instance, which copyOnWrite clones before the first
            // change, so the default itself is not altered.
            super(VersionedKey.DEFAULT_INSTANCE);
        }

        public Builder clearKeyValue() {
            copyOnWrite();
            ((VersionedKey) this.instance).clearKeyValue2();
            return this;
        }

        public Builder clearParams() {
            copyOnWrite();
            ((VersionedKey) this.instance).clearParams2();
            return this;
        }

        public Builder clearVersion() {
            copyOnWrite();
            ((VersionedKey) this.instance).clearVersion2();
            return this;
        }

        public ByteString getKeyValue() {
            return ((VersionedKey) this.instance).getKeyValue();
        }

        /**
         * Sends the library's generic merge to GeneratedMessageLite's mergeFrom, which merges the
         * fields of message into this builder.
         */
        protected AbstractMessageLite.Builder internalMergeFrom(AbstractMessageLite message) {
            return super.mergeFrom((GeneratedMessageLite) message);
        }

        public KeyParams getParams() {
            return ((VersionedKey) this.instance).getParams();
        }

        public int getVersion() {
            return ((VersionedKey) this.instance).getVersion();
        }

        public boolean hasParams() {
            return ((VersionedKey) this.instance).hasParams();
        }

        public Builder mergeParams(KeyParams value) {
            copyOnWrite();
            ((VersionedKey) this.instance).mergeParams2(value);
            return this;
        }

        public Builder setKeyValue(ByteString value) {
            copyOnWrite();
            ((VersionedKey) this.instance).setKeyValue2(value);
            return this;
        }

        public Builder setParams(KeyParams value) {
            copyOnWrite();
            ((VersionedKey) this.instance).setParams2(value);
            return this;
        }

        /**
         * Builds builderForValue once, at call time, so changes made to that builder afterwards do
         * not reach this message.
         */
        public Builder setParams(KeyParams.Builder builderForValue) {
            copyOnWrite();
            ((VersionedKey) this.instance).setParams2((KeyParams) builderForValue.build());
            return this;
        }

        public Builder setVersion(int value) {
            copyOnWrite();
            ((VersionedKey) this.instance).setVersion2(value);
            return this;
        }
    }

    static {
        VersionedKey defaultInstance = new VersionedKey();
        DEFAULT_INSTANCE = defaultInstance;
        // Registering the instance lets the protobuf runtime look up the default message by class.
        GeneratedMessageLite.registerDefaultInstance(VersionedKey.class, defaultInstance);
    }

    private VersionedKey() {
    }

    public static VersionedKey getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void clearKeyValue2() {
        // Resets to the default instance's value, the empty ByteString, rather than to null, which
        // getKeyValue callers never expect.
        this.keyValue_ = getDefaultInstance().getKeyValue();
    }

    private void clearParams2() {
        // Clears to null rather than to the default KeyParams, so hasParams reports false
        // afterwards.
        this.params_ = null;
    }

    private void clearVersion2() {
        this.version_ = 0;
    }

    private void mergeParams2(KeyParams value) {
        // Throws NullPointerException for a null value before any field is touched.
        value.getClass();
        KeyParams keyParams = this.params_;
        // With nothing stored, or only the empty default, value is kept as is. Otherwise the two
        // are merged: fields set in value replace those in params_, and fields value leaves unset
        // keep their old contents.
        if (keyParams == null || keyParams == KeyParams.getDefaultInstance()) {
            this.params_ = value;
        } else {
            // buildPartial returns the merged result without an initialization check.
            this.params_ = (KeyParams) ((KeyParams.Builder) KeyParams.newBuilder(this.params_).mergeFrom(value)).buildPartial();
        }
    }

    private void setKeyValue2(ByteString value) {
        value.getClass();
        this.keyValue_ = value;
    }

    private void setParams2(KeyParams value) {
        value.getClass();
        this.params_ = value;
    }

    /**
     * Any int is accepted, negatives included, and 0 matches the cleared state.
     */
    private void setVersion2(int value) {
        this.version_ = value;
    }

    public static Builder newBuilder() {
        // The builder starts from the empty default, so unset fields read as 0, the empty
        // ByteString and the default KeyParams.
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes as one message, so several
     * messages can follow each other on one stream.
     */
    public static VersionedKey parseDelimitedFrom(InputStream input) throws IOException {
        return (VersionedKey) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static VersionedKey parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (VersionedKey) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public ByteString getKeyValue() {
        return this.keyValue_;
    }

    public KeyParams getParams() {
        KeyParams keyParams = this.params_;
        // Never returns null, so callers that need to tell "unset" from "set to default" must use
        // hasParams.
        return keyParams == null ? KeyParams.getDefaultInstance() : keyParams;
    }

    public int getVersion() {
        return this.version_;
    }

    public boolean hasParams() {
        return this.params_ != null;
    }

    /**
     * The protobuf runtime calls this for instances, builders, field layout, the default instance
     * and the parser.
     */
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionedKey();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Field names are listed in field-number order (version_, keyValue_, params_), and
                // the runtime uses this list to read and write the fields.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_", "params_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the shared parser with double-checked locking
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKey.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized, so the SET case below has nothing to
                // record.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any other MethodToInvoke value is rejected.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * The new builder starts with a copy of the prototype's fields, and copyOnWrite keeps the
     * prototype itself unchanged.
     */
    public static Builder newBuilder(VersionedKey prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static VersionedKey parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (VersionedKey) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VersionedKey parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (VersionedKey) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VersionedKey parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (VersionedKey) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VersionedKey parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (VersionedKey) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VersionedKey parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (VersionedKey) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VersionedKey parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (VersionedKey) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VersionedKey parseFrom(InputStream input) throws IOException {
        return (VersionedKey) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static VersionedKey parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (VersionedKey) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads from the current position of an already positioned CodedInputStream, which lets
     * callers parse from a stream they are partway through.
     */
    public static VersionedKey parseFrom(CodedInputStream input) throws IOException {
        return (VersionedKey) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static VersionedKey parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (VersionedKey) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
