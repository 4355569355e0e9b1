/*
 * Holds the fields of one message type on top of k2_2. A static block creates DEFAULT_INSTANCE and
 * registers it with k2_2.p, the private constructor gives the list fields and extras_ their
 * starting values, and v answers the base class's numbered requests. Getters for nested messages
 * fall back to the type's default instance when a field is unset, the mode and category getters
 * turn a zero helper result into 1, and the hasFlag methods each test one bit of bitField0_.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;

import java.util.List;

public final class ProtoMessage extends k2_2 implements r3_2 {
  static final ProtoMessage DEFAULT_INSTANCE;
  private Account account_;
  private int bitField0_;
  private TransferMoneyRequest biometric_;
  private int category_;
  private Contact contact_;
  private TicketStateObserver detail_;
  private w0_2 device_;
  private q2_2 extras_;
  private boolean flag1_;
  private double geo_;
  private Header header_;
  s2_2 items_;
  private s2_2 items2_;
  private Location location_;
  /**
   * Starts at 2; v overwrites it with 0 or 1 and returns it for request number 1.
   */
  private byte memoizedIsInitialized = 2;
  private int mode_;
  private zzdb payload_;
  /**
   * Field initialisers run before the constructor body, so the constructor can point payload_ at
   * this same value.
   */
  private zzdb payloadBytes_ = zzdb.zzb;
  private String payloadString_ = "";
  private Profile profile_;
  private Session session_;
  private Settings settings_;
  private String string6_;

  static {
    // Assigned before k2_2.p is called, so the registered object and DEFAULT_INSTANCE are one
    // instance.
    ProtoMessage eventRequest = new ProtoMessage();
    DEFAULT_INSTANCE = eventRequest;
    k2_2.p(ProtoMessage.class, eventRequest);
  }

  private ProtoMessage() {
    s2_2 emptyItems = k2_2.j();
    this.items_ = emptyItems;
    this.extras_ = k2_2.i();
    this.string6_ = "";
    this.items2_ = k2_2.j();
    this.flag1_ = true;
    // payload_ and payloadBytes_ start as the same reference, zzdb.zzb.
    this.payload_ = this.payloadBytes_;
  }

  // Replaces the item at the given index, copying the list first if it is immutable.
  static void setItem(ProtoMessage message, int index, Item item) {
    // getClass() on a null item throws NullPointerException before the list is touched.
    item.getClass();
    s2_2 items = message.items_;
    if (!items.zzc()) {
      message.items_ = k2_2.k(items);
    }
    // items_ is used as a java.util.List here, so an index outside 0 to size minus 1 throws.
    message.items_.set(index, item);
  }

  @Override
  protected final Object v(int method, Object f1, Object f2) {
    int methodToInvoke1 = method - 1;
    if (methodToInvoke1 != 0) {
      if (methodToInvoke1 != 2) {
        if (methodToInvoke1 != 3) {
          if (methodToInvoke1 != 4) {
            if (methodToInvoke1 != 5) {
              this.memoizedIsInitialized = f1 == null ? (byte) 0 : (byte) 1;
              return null;
            }
            return DEFAULT_INSTANCE;
          }
          return new LoginSection(null);
        }
        return new ProtoMessage();
      }
      // Built anew on each call; the two verifier singletons and the two Item.class entries are
      // its only entries that are not strings.
      Object[] objects = new Object[]{"", "", OptionalEnumVerifier.INSTANCE, "", "", "", RequiredEnumVerifier.INSTANCE, "", "", "", "", "", "",
              "", Item.class, "", "", Item.class, "", "", "", "", "", "", "", ""};
      return k2_2.m(DEFAULT_INSTANCE, "", objects);
    }
    return this.memoizedIsInitialized;
  }

  public final int getMode() {
    // If ModeHelper.forNumber(mode_) yields 0 the getter reports 1, so callers never see 0; any
    // other result passes through unchanged.
    int mode = ModeHelper.forNumber(this.mode_);
    if (mode == 0) return 1;
    return mode;
  }

  public final int getItemsCount() {
    return this.items_.size();
  }

  public final w0_2 getDevice() {
    w0_2 v0Version = this.device_;
    // Never returns null: an unset device_ yields w0_2.zzb().
    return v0Version == null ? w0_2.zzb() : v0Version;
  }

  /**
   * This getter and each one after it through getAccount substitute the type's default instance
   * when the field is null, so callers never receive null from them.
   */
  public final Contact getContact() {
    Contact contacts = this.contact_;
    return contacts == null ? Contact.getDefaultInstance() : contacts;
  }

  public final TransferMoneyRequest getBiometric() {
    TransferMoneyRequest biometric = this.biometric_;
    return biometric == null ? TransferMoneyRequest.getDefaultInstance() : biometric;
  }

  public final Settings getSettings() {
    Settings settings = this.settings_;
    return settings == null ? Settings.getDefaultInstance() : settings;
  }

  public final Profile getProfile() {
    Profile profile = this.profile_;
    return profile == null ? Profile.getDefaultInstance() : profile;
  }

  public final TicketStateObserver getDetail() {
    TicketStateObserver detail = this.detail_;
    return detail == null ? TicketStateObserver.getDefaultInstance() : detail;
  }

  public final Location getLocation() {
    Location location = this.location_;
    return location == null ? Location.getDefaultInstance() : location;
  }

  public final Session getSession() {
    Session session = this.session_;
    return session == null ? Session.getDefaultInstance() : session;
  }

  public final Account getAccount() {
    Account account = this.account_;
    return account == null ? Account.getDefaultInstance() : account;
  }

  public final zzdb getPayloadBytes() {
    // Returned as stored, with no fallback, though the field starts as zzdb.zzb.
    return this.payloadBytes_;
  }

  public final String getPayloadString() {
    return this.payloadString_;
  }

  public final List getItemsList() {
    // Returns the field itself, so once setItem replaces items_ with a copy, a list obtained
    // earlier no longer sees later changes.
    return this.items_;
  }

  public final boolean hasFlag2048() {
    // Each hasFlag method masks one bit; with bitField0_ = 2064 (2048 + 16), only hasFlag2048 and
    // hasFlag16 return true.
    return (this.bitField0_ & 2048) != 0;
  }

  public final boolean hasFlag16() {
    return (this.bitField0_ & 16) != 0;
  }

  public final boolean hasFlag4096() {
    return (this.bitField0_ & 4096) != 0;
  }

  public final boolean hasFlag32() {
    return (this.bitField0_ & 32) != 0;
  }

  public final boolean hasFlag1024() {
    return (this.bitField0_ & 1024) != 0;
  }

  public final boolean hasFlag64() {
    return (this.bitField0_ & 64) != 0;
  }

  public final boolean hasFlag128() {
    return (this.bitField0_ & 128) != 0;
  }

  public final boolean hasFlag512() {
    return (this.bitField0_ & 512) != 0;
  }

  public final boolean hasFlag256() {
    return (this.bitField0_ & 256) != 0;
  }

  public final int getCategory() {
    // Same fallback as getMode, through CategoryHelper: a 0 result is reported as 1.
    int category = CategoryHelper.forNumber(this.category_);
    if (category == 0) return 1;
    return category;
  }
}
