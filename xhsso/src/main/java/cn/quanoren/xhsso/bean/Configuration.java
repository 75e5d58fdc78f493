/*
 * Holds a set of login-related URLs and cookie settings as a Thrift struct that can travel over
 * Thrift protocols or through Java serialization. Values live in public fields. The string fields
 * count as set when they are non-null, while the int cookieExpire keeps a separate bit in
 * __isset_bit_vector. read and write look up the protocol's scheme class in the static schemes map
 * and hand the object to either the field-tagged standard scheme or the positional tuple scheme.
 * The _Fields enum and metaDataMap let generic Thrift code address fields by id or by name through
 * setFieldValue, getFieldValue and isSet.
 */
package cn.quanoren.xhsso.bean;

import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class Configuration implements org.apache.thrift.TBase<Configuration, Configuration._Fields>, java.io.Serializable, Cloneable {
  /**
   * Struct name passed to writeStructBegin by the standard scheme. Each field descriptor below
   * pairs a field name with its wire type and a numeric id, and the standard read switches on that
   * id, so ids 1 to 6 must stay in step with _Fields and both schemes.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("Configuration");

  private static final org.apache.thrift.protocol.TField GLOBAL_LOGIN_URL_FIELD_DESC = new org.apache.thrift.protocol.TField("globalLoginUrl", org.apache.thrift.protocol.TType.STRING, (short)1);
  private static final org.apache.thrift.protocol.TField REG_USER_FULL_URL_FIELD_DESC = new org.apache.thrift.protocol.TField("regUserFullUrl", org.apache.thrift.protocol.TType.STRING, (short)2);
  private static final org.apache.thrift.protocol.TField COOKIE_DOMAIN_FIELD_DESC = new org.apache.thrift.protocol.TField("cookieDomain", org.apache.thrift.protocol.TType.STRING, (short)3);
  private static final org.apache.thrift.protocol.TField COOKIE_PATH_FIELD_DESC = new org.apache.thrift.protocol.TField("cookiePath", org.apache.thrift.protocol.TType.STRING, (short)4);
  private static final org.apache.thrift.protocol.TField COOKIE_EXPIRE_FIELD_DESC = new org.apache.thrift.protocol.TField("cookieExpire", org.apache.thrift.protocol.TType.I32, (short)5);
  private static final org.apache.thrift.protocol.TField DEFAULT_URL_AFTER_LOGIN_FIELD_DESC = new org.apache.thrift.protocol.TField("defaultUrlAfterLogin", org.apache.thrift.protocol.TType.STRING, (short)6);

  /**
   * Maps the scheme class a protocol reports to the factory for this struct's reader and writer.
   * It is filled once in the static block, so read and write throw NullPointerException for a
   * protocol whose scheme class is not one of the two registered here.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ConfigurationStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ConfigurationTupleSchemeFactory());
  }

  /**
   * Each required string counts as set exactly when it is non-null, so no isset bit is kept for
   * it, and assigning null directly unsets it.
   */
  public String globalLoginUrl; // required
  public String regUserFullUrl; // required
  public String cookieDomain; // required
  public String cookiePath; // required
  /**
   * A primitive can't be null, so whether this was assigned is tracked by bit
   * __COOKIEEXPIRE_ISSET_ID in __isset_bit_vector. A fresh object holds 0 with the bit clear.
   */
  public int cookieExpire; // required
  /**
   * This is the only optional field. The standard scheme writes it only when it is non-null, and
   * the tuple scheme flags its presence in a one-bit header.
   */
  public String defaultUrlAfterLogin; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant carries a wire id and a field name, and findByThriftId and the byName map must
     * agree with these pairs.
     */
    GLOBAL_LOGIN_URL((short)1, "globalLoginUrl"),
    REG_USER_FULL_URL((short)2, "regUserFullUrl"),
    COOKIE_DOMAIN((short)3, "cookieDomain"),
    COOKIE_PATH((short)4, "cookiePath"),
    COOKIE_EXPIRE((short)5, "cookieExpire"),
    DEFAULT_URL_AFTER_LOGIN((short)6, "defaultUrlAfterLogin");

    /**
     * Name-to-constant index, filled by the static block from every constant so that findByName is
     * a single map lookup. A name that isn't a field gives null.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Ids outside 1 to 6 return null, which lets a caller treat an unknown id as skippable.
      // findByThriftIdOrThrow turns the same null into an exception.
      switch(fieldId) {
        case 1: // GLOBAL_LOGIN_URL
          return GLOBAL_LOGIN_URL;
        case 2: // REG_USER_FULL_URL
          return REG_USER_FULL_URL;
        case 3: // COOKIE_DOMAIN
          return COOKIE_DOMAIN;
        case 4: // COOKIE_PATH
          return COOKIE_PATH;
        case 5: // COOKIE_EXPIRE
          return COOKIE_EXPIRE;
        case 6: // DEFAULT_URL_AFTER_LOGIN
          return DEFAULT_URL_AFTER_LOGIN;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      // For example, findByThriftIdOrThrow(7) throws IllegalArgumentException with the message
      // "Field 7 doesn't exist!".
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __COOKIEEXPIRE_ISSET_ID = 0;
  /**
   * One bit is enough because cookieExpire is the only primitive field. clear resets the bit, the
   * copy constructor overwrites it, and readObject rebuilds the whole vector.
   */
  private BitSet __isset_bit_vector = new BitSet(1);
  private _Fields optionals[] = {_Fields.DEFAULT_URL_AFTER_LOGIN};
  /**
   * Read-only map from each field to its name, requirement level and wire type. The static block
   * also registers it with FieldMetaData under Configuration.class so that generic Thrift code can
   * look up this struct's layout.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.GLOBAL_LOGIN_URL, new org.apache.thrift.meta_data.FieldMetaData("globalLoginUrl", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.REG_USER_FULL_URL, new org.apache.thrift.meta_data.FieldMetaData("regUserFullUrl", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.COOKIE_DOMAIN, new org.apache.thrift.meta_data.FieldMetaData("cookieDomain", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.COOKIE_PATH, new org.apache.thrift.meta_data.FieldMetaData("cookiePath", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.COOKIE_EXPIRE, new org.apache.thrift.meta_data.FieldMetaData("cookieExpire", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    // defaultUrlAfterLogin is the only field marked OPTIONAL. The other five are REQUIRED:
    // validate enforces the four strings and the standard read enforces cookieExpire.
    tmpMap.put(_Fields.DEFAULT_URL_AFTER_LOGIN, new org.apache.thrift.meta_data.FieldMetaData("defaultUrlAfterLogin", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(Configuration.class, metaDataMap);
  }

  /**
   * Leaves every string null and cookieExpire at 0 with its bit clear, so validate fails until the
   * four required strings are assigned.
   */
  public Configuration() {
  }

  /**
   * Sets all five required fields and marks cookieExpire as set, while the optional URL stays
   * null. Null strings are accepted here and are only rejected later by validate.
   */
  public Configuration(
    String globalLoginUrl,
    String regUserFullUrl,
    String cookieDomain,
    String cookiePath,
    int cookieExpire)
  {
    this();
    this.globalLoginUrl = globalLoginUrl;
    this.regUserFullUrl = regUserFullUrl;
    this.cookieDomain = cookieDomain;
    this.cookiePath = cookiePath;
    this.cookieExpire = cookieExpire;
    setCookieExpireIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public Configuration(Configuration other) {
    // Replaces the whole isset state with the other object's, so the set or unset status of
    // cookieExpire is copied along with its value below. The strings are immutable, so sharing
    // their references leaves the two objects independent.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    if (other.isSetGlobalLoginUrl()) {
      this.globalLoginUrl = other.globalLoginUrl;
    }
    if (other.isSetRegUserFullUrl()) {
      this.regUserFullUrl = other.regUserFullUrl;
    }
    if (other.isSetCookieDomain()) {
      this.cookieDomain = other.cookieDomain;
    }
    if (other.isSetCookiePath()) {
      this.cookiePath = other.cookiePath;
    }
    // Copied unconditionally, since an unset int is just 0, and the bit copied above keeps its
    // status.
    this.cookieExpire = other.cookieExpire;
    if (other.isSetDefaultUrlAfterLogin()) {
      this.defaultUrlAfterLogin = other.defaultUrlAfterLogin;
    }
  }

  public Configuration deepCopy() {
    return new Configuration(this);
  }

  /**
   * Returns the object to the no-arg constructor state: strings null, cookieExpire 0 and its bit
   * cleared, so isSet reports every field as unset afterwards.
   */
  public void clear() {
    this.globalLoginUrl = null;
    this.regUserFullUrl = null;
    this.cookieDomain = null;
    this.cookiePath = null;
    setCookieExpireIsSet(false);
    this.cookieExpire = 0;
    this.defaultUrlAfterLogin = null;
  }

  public String getGlobalLoginUrl() {
    return this.globalLoginUrl;
  }

  /**
   * Returns this for chaining. Passing null has the same effect as unsetGlobalLoginUrl, because
   * being set is just the null check.
   */
  public Configuration setGlobalLoginUrl(String globalLoginUrl) {
    this.globalLoginUrl = globalLoginUrl;
    return this;
  }

  public void unsetGlobalLoginUrl() {
    this.globalLoginUrl = null;
  }

  /** Returns true if field globalLoginUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetGlobalLoginUrl() {
    return this.globalLoginUrl != null;
  }

  /**
   * Only false has an effect, because true can't supply a value: a string field becomes set only
   * by assigning a non-null string. The readers call this with true right after storing the
   * string, where it changes nothing.
   */
  public void setGlobalLoginUrlIsSet(boolean value) {
    if (!value) {
      this.globalLoginUrl = null;
    }
  }

  public String getRegUserFullUrl() {
    return this.regUserFullUrl;
  }

  public Configuration setRegUserFullUrl(String regUserFullUrl) {
    this.regUserFullUrl = regUserFullUrl;
    return this;
  }

  public void unsetRegUserFullUrl() {
    this.regUserFullUrl = null;
  }

  /** Returns true if field regUserFullUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetRegUserFullUrl() {
    return this.regUserFullUrl != null;
  }

  public void setRegUserFullUrlIsSet(boolean value) {
    if (!value) {
      this.regUserFullUrl = null;
    }
  }

  public String getCookieDomain() {
    return this.cookieDomain;
  }

  public Configuration setCookieDomain(String cookieDomain) {
    this.cookieDomain = cookieDomain;
    return this;
  }

  public void unsetCookieDomain() {
    this.cookieDomain = null;
  }

  /** Returns true if field cookieDomain is set (has been assigned a value) and false otherwise */
  public boolean isSetCookieDomain() {
    return this.cookieDomain != null;
  }

  public void setCookieDomainIsSet(boolean value) {
    if (!value) {
      this.cookieDomain = null;
    }
  }

  public String getCookiePath() {
    return this.cookiePath;
  }

  public Configuration setCookiePath(String cookiePath) {
    this.cookiePath = cookiePath;
    return this;
  }

  public void unsetCookiePath() {
    this.cookiePath = null;
  }

  /** Returns true if field cookiePath is set (has been assigned a value) and false otherwise */
  public boolean isSetCookiePath() {
    return this.cookiePath != null;
  }

  public void setCookiePathIsSet(boolean value) {
    if (!value) {
      this.cookiePath = null;
    }
  }

  public int getCookieExpire() {
    return this.cookieExpire;
  }

  /**
   * Unlike the string setters, this must also raise the isset bit, because 0 is both a legal value
   * and the unset default.
   */
  public Configuration setCookieExpire(int cookieExpire) {
    this.cookieExpire = cookieExpire;
    setCookieExpireIsSet(true);
    return this;
  }

  public void unsetCookieExpire() {
    // Clears only the bit and keeps the stored number, so getCookieExpire still returns the old
    // value and the standard write still sends it.
    __isset_bit_vector.clear(__COOKIEEXPIRE_ISSET_ID);
  }

  /** Returns true if field cookieExpire is set (has been assigned a value) and false otherwise */
  public boolean isSetCookieExpire() {
    return __isset_bit_vector.get(__COOKIEEXPIRE_ISSET_ID);
  }

  public void setCookieExpireIsSet(boolean value) {
    __isset_bit_vector.set(__COOKIEEXPIRE_ISSET_ID, value);
  }

  public String getDefaultUrlAfterLogin() {
    return this.defaultUrlAfterLogin;
  }

  public Configuration setDefaultUrlAfterLogin(String defaultUrlAfterLogin) {
    this.defaultUrlAfterLogin = defaultUrlAfterLogin;
    return this;
  }

  public void unsetDefaultUrlAfterLogin() {
    this.defaultUrlAfterLogin = null;
  }

  /** Returns true if field defaultUrlAfterLogin is set (has been assigned a value) and false otherwise */
  public boolean isSetDefaultUrlAfterLogin() {
    return this.defaultUrlAfterLogin != null;
  }

  public void setDefaultUrlAfterLoginIsSet(boolean value) {
    if (!value) {
      this.defaultUrlAfterLogin = null;
    }
  }

  /**
   * Generic setter keyed by _Fields. A null value unsets the field; any other value is cast to the
   * field's type, so a non-String for a string field or a non-Integer for COOKIE_EXPIRE throws
   * ClassCastException. A null field makes the switch throw NullPointerException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case GLOBAL_LOGIN_URL:
      if (value == null) {
        unsetGlobalLoginUrl();
      } else {
        setGlobalLoginUrl((String)value);
      }
      break;

    case REG_USER_FULL_URL:
      if (value == null) {
        unsetRegUserFullUrl();
      } else {
        setRegUserFullUrl((String)value);
      }
      break;

    case COOKIE_DOMAIN:
      if (value == null) {
        unsetCookieDomain();
      } else {
        setCookieDomain((String)value);
      }
      break;

    case COOKIE_PATH:
      if (value == null) {
        unsetCookiePath();
      } else {
        setCookiePath((String)value);
      }
      break;

    case COOKIE_EXPIRE:
      if (value == null) {
        unsetCookieExpire();
      } else {
        // Unboxing goes through setCookieExpire, so the isset bit is raised too. For example,
        // setFieldValue(COOKIE_EXPIRE, 3600) leaves cookieExpire at 3600 and isSetCookieExpire()
        // true.
        setCookieExpire((Integer)value);
      }
      break;

    case DEFAULT_URL_AFTER_LOGIN:
      if (value == null) {
        unsetDefaultUrlAfterLogin();
      } else {
        setDefaultUrlAfterLogin((String)value);
      }
      break;

    }
  }

  /**
   * Returns the current value whether or not it is set. cookieExpire comes back boxed, so an unset
   * one reads as Integer 0 rather than null.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case GLOBAL_LOGIN_URL:
      return getGlobalLoginUrl();

    case REG_USER_FULL_URL:
      return getRegUserFullUrl();

    case COOKIE_DOMAIN:
      return getCookieDomain();

    case COOKIE_PATH:
      return getCookiePath();

    case COOKIE_EXPIRE:
      return Integer.valueOf(getCookieExpire());

    case DEFAULT_URL_AFTER_LOGIN:
      return getDefaultUrlAfterLogin();

    }
    // Reached only if a _Fields constant has no case in the switch above.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue and setFieldValue, this rejects a null field with
    // IllegalArgumentException before the switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case GLOBAL_LOGIN_URL:
      return isSetGlobalLoginUrl();
    case REG_USER_FULL_URL:
      return isSetRegUserFullUrl();
    case COOKIE_DOMAIN:
      return isSetCookieDomain();
    case COOKIE_PATH:
      return isSetCookiePath();
    case COOKIE_EXPIRE:
      return isSetCookieExpire();
    case DEFAULT_URL_AFTER_LOGIN:
      return isSetDefaultUrlAfterLogin();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Any object that isn't a Configuration, including null, is unequal; otherwise the typed
    // overload below decides.
    if (that == null)
      return false;
    if (that instanceof Configuration)
      return this.equals((Configuration)that);
    return false;
  }

  /**
   * Two string fields match when both are unset, or when both are set and hold equal strings; one
   * set and one unset is a mismatch. For example, null against "/" for cookiePath returns false,
   * while null against null moves on to the next field.
   */
  public boolean equals(Configuration that) {
    if (that == null)
      return false;

    boolean this_present_globalLoginUrl = true && this.isSetGlobalLoginUrl();
    boolean that_present_globalLoginUrl = true && that.isSetGlobalLoginUrl();
    if (this_present_globalLoginUrl || that_present_globalLoginUrl) {
      if (!(this_present_globalLoginUrl && that_present_globalLoginUrl))
        return false;
      if (!this.globalLoginUrl.equals(that.globalLoginUrl))
        return false;
    }

    boolean this_present_regUserFullUrl = true && this.isSetRegUserFullUrl();
    boolean that_present_regUserFullUrl = true && that.isSetRegUserFullUrl();
    if (this_present_regUserFullUrl || that_present_regUserFullUrl) {
      if (!(this_present_regUserFullUrl && that_present_regUserFullUrl))
        return false;
      if (!this.regUserFullUrl.equals(that.regUserFullUrl))
        return false;
    }

    boolean this_present_cookieDomain = true && this.isSetCookieDomain();
    boolean that_present_cookieDomain = true && that.isSetCookieDomain();
    if (this_present_cookieDomain || that_present_cookieDomain) {
      if (!(this_present_cookieDomain && that_present_cookieDomain))
        return false;
      if (!this.cookieDomain.equals(that.cookieDomain))
        return false;
    }

    boolean this_present_cookiePath = true && this.isSetCookiePath();
    boolean that_present_cookiePath = true && that.isSetCookiePath();
    if (this_present_cookiePath || that_present_cookiePath) {
      if (!(this_present_cookiePath && that_present_cookiePath))
        return false;
      if (!this.cookiePath.equals(that.cookiePath))
        return false;
    }

    // Both flags are fixed at true, so cookieExpire is always compared by value and its isset bit
    // is ignored: an unset 0 equals a set 0.
    boolean this_present_cookieExpire = true;
    boolean that_present_cookieExpire = true;
    if (this_present_cookieExpire || that_present_cookieExpire) {
      if (!(this_present_cookieExpire && that_present_cookieExpire))
        return false;
      if (this.cookieExpire != that.cookieExpire)
        return false;
    }

    boolean this_present_defaultUrlAfterLogin = true && this.isSetDefaultUrlAfterLogin();
    boolean that_present_defaultUrlAfterLogin = true && that.isSetDefaultUrlAfterLogin();
    if (this_present_defaultUrlAfterLogin || that_present_defaultUrlAfterLogin) {
      if (!(this_present_defaultUrlAfterLogin && that_present_defaultUrlAfterLogin))
        return false;
      if (!this.defaultUrlAfterLogin.equals(that.defaultUrlAfterLogin))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Compares field by field in id order. For each field, an unset value sorts before a set one
   * (Boolean false sorts before true), two set values compare by value, and the first difference
   * decides. For example, if only other has globalLoginUrl, the result is negative without looking
   * further.
   */
  public int compareTo(Configuration other) {
    // The class-name comparison matters only for subclasses. other must be non-null, or getClass
    // throws NullPointerException.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    Configuration typedOther = (Configuration)other;

    lastComparison = Boolean.valueOf(isSetGlobalLoginUrl()).compareTo(typedOther.isSetGlobalLoginUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetGlobalLoginUrl()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.globalLoginUrl, typedOther.globalLoginUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRegUserFullUrl()).compareTo(typedOther.isSetRegUserFullUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRegUserFullUrl()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.regUserFullUrl, typedOther.regUserFullUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCookieDomain()).compareTo(typedOther.isSetCookieDomain());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCookieDomain()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cookieDomain, typedOther.cookieDomain);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCookiePath()).compareTo(typedOther.isSetCookiePath());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCookiePath()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cookiePath, typedOther.cookiePath);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Unlike equals, this step consults the isset bit, so an unset cookieExpire sorts before a set
    // one even when both hold 0.
    lastComparison = Boolean.valueOf(isSetCookieExpire()).compareTo(typedOther.isSetCookieExpire());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCookieExpire()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cookieExpire, typedOther.cookieExpire);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDefaultUrlAfterLogin()).compareTo(typedOther.isSetDefaultUrlAfterLogin());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDefaultUrlAfterLogin()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.defaultUrlAfterLogin, typedOther.defaultUrlAfterLogin);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Dispatches on the protocol's scheme class: a TTupleProtocol selects the tuple scheme and
    // other protocols select the standard one. A new scheme object is created on each call, so no
    // state carries over between reads.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints every required field even when it is unset (strings as "null", cookieExpire as its
    // number) but adds defaultUrlAfterLogin only when set, e.g. Configuration(globalLoginUrl:a,
    // regUserFullUrl:b, cookieDomain:c, cookiePath:/, cookieExpire:0).
    StringBuilder sb = new StringBuilder("Configuration(");
    boolean first = true;

    sb.append("globalLoginUrl:");
    if (this.globalLoginUrl == null) {
      sb.append("null");
    } else {
      sb.append(this.globalLoginUrl);
    }
    // first starts true and is cleared after the first field, so every later field is preceded by
    // ", ". Because the first field is always printed, it is the only one without a separator.
    first = false;
    if (!first) sb.append(", ");
    sb.append("regUserFullUrl:");
    if (this.regUserFullUrl == null) {
      sb.append("null");
    } else {
      sb.append(this.regUserFullUrl);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("cookieDomain:");
    if (this.cookieDomain == null) {
      sb.append("null");
    } else {
      sb.append(this.cookieDomain);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("cookiePath:");
    if (this.cookiePath == null) {
      sb.append("null");
    } else {
      sb.append(this.cookiePath);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("cookieExpire:");
    sb.append(this.cookieExpire);
    first = false;
    if (isSetDefaultUrlAfterLogin()) {
      if (!first) sb.append(", ");
      sb.append("defaultUrlAfterLogin:");
      if (this.defaultUrlAfterLogin == null) {
        sb.append("null");
      } else {
        sb.append(this.defaultUrlAfterLogin);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks only the four required strings and throws TProtocolException naming the first one
   * missing, in id order. The standard write calls it before sending anything, and the standard
   * read calls it after consuming the struct.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for required fields
    if (globalLoginUrl == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'globalLoginUrl' was not present! Struct: " + toString());
    }
    if (regUserFullUrl == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'regUserFullUrl' was not present! Struct: " + toString());
    }
    if (cookieDomain == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'cookieDomain' was not present! Struct: " + toString());
    }
    if (cookiePath == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'cookiePath' was not present! Struct: " + toString());
    }
    // 'cookieExpire' is a primitive, so it is checked while reading instead.
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization is routed through Thrift: the object is written with TCompactProtocol,
      // which uses the standard scheme. validate therefore runs, and a missing required string
      // surfaces as an IOException wrapping the TException.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // field initializers are not run on deserialization, so the bit vector has to be created here.
      __isset_bit_vector = new BitSet(1);
      // Reads the compact encoding that writeObject produced, so both methods must keep using
      // TCompactProtocol. A missing cookieExpire or required string makes deserialization fail
      // with IOException.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class ConfigurationStandardSchemeFactory implements SchemeFactory {
    public ConfigurationStandardScheme getScheme() {
      return new ConfigurationStandardScheme();
    }
  }

  /**
   * Field-tagged encoding: each present field is written with its id and type, and the reader
   * matches on the id. Fields can therefore arrive in any order, and unknown ones are skipped.
   */
  private static class ConfigurationStandardScheme extends StandardScheme<Configuration> {

    public void read(org.apache.thrift.protocol.TProtocol iprot, Configuration struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      // Loops until a STOP marker. A known id with an unexpected type is skipped rather than
      // rejected, leaving that field as it was. The object is not cleared first, so on a reused
      // object any field missing from the stream keeps its earlier value, and a repeated id
      // overwrites the earlier one.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // GLOBAL_LOGIN_URL
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.globalLoginUrl = iprot.readString();
              struct.setGlobalLoginUrlIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // REG_USER_FULL_URL
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.regUserFullUrl = iprot.readString();
              struct.setRegUserFullUrlIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // COOKIE_DOMAIN
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.cookieDomain = iprot.readString();
              struct.setCookieDomainIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // COOKIE_PATH
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.cookiePath = iprot.readString();
              struct.setCookiePathIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // COOKIE_EXPIRE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.cookieExpire = iprot.readI32();
              // The check after the loop relies on this bit to tell a received 0 from no value at
              // all.
              struct.setCookieExpireIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // DEFAULT_URL_AFTER_LOGIN
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.defaultUrlAfterLogin = iprot.readString();
              struct.setDefaultUrlAfterLoginIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are consumed by skip so that the stream stays aligned for the next field
            // header.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // the primitive required field can't be checked in the validate method
      if (!struct.isSetCookieExpire()) {
        // For example, a stream carrying fields 1 to 4 but not field 5 ends here with
        // TProtocolException, even though validate alone would pass.
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'cookieExpire' was not found in serialized data! Struct: " + toString());
      }

      // Runs last, so the string checks see every field read from the stream.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, Configuration struct) throws org.apache.thrift.TException {
      // Validation comes first, so a missing required string throws before writeStructBegin and no
      // partial struct reaches the protocol.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.globalLoginUrl != null) {
        oprot.writeFieldBegin(GLOBAL_LOGIN_URL_FIELD_DESC);
        oprot.writeString(struct.globalLoginUrl);
        oprot.writeFieldEnd();
      }
      if (struct.regUserFullUrl != null) {
        oprot.writeFieldBegin(REG_USER_FULL_URL_FIELD_DESC);
        oprot.writeString(struct.regUserFullUrl);
        oprot.writeFieldEnd();
      }
      if (struct.cookieDomain != null) {
        oprot.writeFieldBegin(COOKIE_DOMAIN_FIELD_DESC);
        oprot.writeString(struct.cookieDomain);
        oprot.writeFieldEnd();
      }
      if (struct.cookiePath != null) {
        oprot.writeFieldBegin(COOKIE_PATH_FIELD_DESC);
        oprot.writeString(struct.cookiePath);
        oprot.writeFieldEnd();
      }
      // Written with no isset check, so an object whose cookieExpire was never assigned still
      // sends 0, and the reader then marks it as set.
      oprot.writeFieldBegin(COOKIE_EXPIRE_FIELD_DESC);
      oprot.writeI32(struct.cookieExpire);
      oprot.writeFieldEnd();
      // Both conditions test the same null check, so the optional field is left out whenever it is
      // null.
      if (struct.defaultUrlAfterLogin != null) {
        if (struct.isSetDefaultUrlAfterLogin()) {
          oprot.writeFieldBegin(DEFAULT_URL_AFTER_LOGIN_FIELD_DESC);
          oprot.writeString(struct.defaultUrlAfterLogin);
          oprot.writeFieldEnd();
        }
      }
      // The STOP field ends the struct, and the reader's loop exits on it.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ConfigurationTupleSchemeFactory implements SchemeFactory {
    public ConfigurationTupleScheme getScheme() {
      return new ConfigurationTupleScheme();
    }
  }

  /**
   * Positional encoding for TTupleProtocol: no field ids or types are sent, so the writer and the
   * reader must handle the fields in exactly the same order. Any change to the field order or
   * count breaks compatibility between the two sides.
   */
  private static class ConfigurationTupleScheme extends TupleScheme<Configuration> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, Configuration struct) throws org.apache.thrift.TException {
      // The cast throws ClassCastException for any other protocol type. read and write only pick
      // this scheme when the protocol reports TupleScheme.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // The four required strings and cookieExpire are sent unconditionally, in id order, with no
      // validate call.
      oprot.writeString(struct.globalLoginUrl);
      oprot.writeString(struct.regUserFullUrl);
      oprot.writeString(struct.cookieDomain);
      oprot.writeString(struct.cookiePath);
      oprot.writeI32(struct.cookieExpire);
      // One bit per optional field, and bit 0 says whether defaultUrlAfterLogin follows. For
      // example, when it is set the header carries bit 0 = 1 and the string comes next; otherwise
      // the header is 0 and nothing follows.
      BitSet optionals = new BitSet();
      if (struct.isSetDefaultUrlAfterLogin()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetDefaultUrlAfterLogin()) {
        oprot.writeString(struct.defaultUrlAfterLogin);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, Configuration struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Mirrors write: reads five values in the same order and marks each one set without checking
      // it, so no required-field error can arise here, and validate is not called.
      struct.globalLoginUrl = iprot.readString();
      struct.setGlobalLoginUrlIsSet(true);
      struct.regUserFullUrl = iprot.readString();
      struct.setRegUserFullUrlIsSet(true);
      struct.cookieDomain = iprot.readString();
      struct.setCookieDomainIsSet(true);
      struct.cookiePath = iprot.readString();
      struct.setCookiePathIsSet(true);
      struct.cookieExpire = iprot.readI32();
      struct.setCookieExpireIsSet(true);
      // The width of 1 must match the writer's writeBitSet(optionals, 1). The optional string is
      // read only when bit 0 is on.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.defaultUrlAfterLogin = iprot.readString();
        struct.setDefaultUrlAfterLoginIsSet(true);
      }
    }
  }

}
