/*
 * Holds one user profile in string fields and moves it to and from Thrift. A field is present
 * exactly when it is non-null. Getters, setters and the generic getFieldValue, setFieldValue and
 * isSet dispatch through the _Fields tags. equals, hashCode, compareTo and toString all walk the
 * fields in id order under that same presence rule. read and write pick a scheme from the
 * protocol: the standard scheme writes tagged fields and validates username, while the tuple
 * scheme writes username, a 35-bit presence mask and then the set values by position. The scheme
 * registry and field metadata map are built once at class load and only read afterwards, and Java
 * serialization goes through the compact protocol, so it takes the standard path.
 */
package cn.quanoren.xhsso.bean;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * A user profile of 36 string fields exchanged over Thrift. Only username is required; the other
 * 35 are optional. A field counts as set exactly when it is non-null. There are no separate
 * presence flags, so null and unset are the same state, and an empty string counts as set. No
 * method synchronizes, so a shared instance needs outside locking while it is being changed.
 */
public class FullUserInfo implements org.apache.thrift.TBase<FullUserInfo, FullUserInfo._Fields>, java.io.Serializable, Cloneable {
	/**
	 * Struct name passed to writeStructBegin by the standard scheme.
	 */
	private static final TStruct STRUCT_DESC = new TStruct("FullUserInfo");

	/**
	 * Each descriptor pairs the wire name with the string type and the field id. The standard
	 * writer emits these, so the id must match the _Fields constant and the read case for the same
	 * field.
	 */
	private static final TField USERNAME_FIELD_DESC = new TField("username",
			TType.STRING, (short) 1);
	/**
	 * Id 2 here, case 2 in the standard reader, CREDITID in _Fields and bit 0 in the tuple mask
	 * all name the same field. Renumbering this one id alone would make the standard writer emit
	 * an id the reader files under a different field.
	 */
	private static final TField CREDITID_FIELD_DESC = new TField("creditid",
			TType.STRING, (short) 2);
	/**
	 * Id 3 maps to tuple bit 1 (id minus 2). A tagged stream carrying id 3 with string type is
	 * decoded into tel.
	 */
	private static final TField TEL_FIELD_DESC = new TField("tel", TType.STRING,
			(short) 3);
	private static final TField CORPNAME_FIELD_DESC = new TField("corpname",
			TType.STRING, (short) 4);
	private static final TField RELPERSON_FIELD_DESC = new TField("relperson",
			TType.STRING, (short) 5);
	private static final TField FAX_FIELD_DESC = new TField("fax", TType.STRING,
			(short) 6);
	private static final TField USERDESC_FIELD_DESC = new TField("userdesc",
			TType.STRING, (short) 7);
	private static final TField ADDRESS_FIELD_DESC = new TField("address",
			TType.STRING, (short) 8);
	/**
	 * Id 9 maps to tuple bit 7. The value travels as a plain string, so no date format is checked
	 * when it is written or read.
	 */
	private static final TField BIRTHDAY_FIELD_DESC = new TField("birthday",
			TType.STRING, (short) 9);
	private static final TField CITY_FIELD_DESC = new TField("city",
			TType.STRING, (short) 10);
	private static final TField COUNTRY_FIELD_DESC = new TField("country",
			TType.STRING, (short) 11);
	/**
	 * Id 12 maps to tuple bit 10, and the standard writer uses this descriptor for the header of
	 * every set credentialnum.
	 */
	private static final TField CREDENTIALNUM_FIELD_DESC = new TField(
			"credentialnum", TType.STRING, (short) 12);
	private static final TField CREDENTIALTYPE_FIELD_DESC = new TField(
			"credentialtype", TType.STRING, (short) 13);
	private static final TField HEIGHT_FIELD_DESC = new TField("height",
			TType.STRING, (short) 14);
	private static final TField JOBPOSITION_FIELD_DESC = new TField(
			"jobposition", TType.STRING, (short) 15);
	private static final TField JOBTYPE_FIELD_DESC = new TField("jobtype",
			TType.STRING, (short) 16);
	private static final TField EDUCATION_FIELD_DESC = new TField("education",
			TType.STRING, (short) 17);
	private static final TField NATIVEPLACE_FIELD_DESC = new TField(
			"nativeplace", TType.STRING, (short) 18);
	private static final TField POSTCODE_FIELD_DESC = new TField("postcode",
			TType.STRING, (short) 19);
	/**
	 * Id 20 maps to tuple bit 18. The field is declared with string type, so a peer that sends id
	 * 20 with an integer type has it skipped by the standard reader.
	 */
	private static final TField AGE_FIELD_DESC = new TField("age", TType.STRING,
			(short) 20);
	private static final TField BLOODTYPE_FIELD_DESC = new TField("bloodtype",
			TType.STRING, (short) 21);
	private static final TField SEX_FIELD_DESC = new TField("sex", TType.STRING,
			(short) 22);
	private static final TField PROVINCE_FIELD_DESC = new TField("province",
			TType.STRING, (short) 23);
	private static final TField CONSTELLATION_FIELD_DESC = new TField(
			"constellation", TType.STRING, (short) 24);
	private static final TField ZODIAC_FIELD_DESC = new TField("zodiac",
			TType.STRING, (short) 25);
	private static final TField HOMETEL_FIELD_DESC = new TField("hometel",
			TType.STRING, (short) 26);
	private static final TField GRADUATESCHOOLE_FIELD_DESC = new TField(
			"graduateschoole", TType.STRING, (short) 27);
	private static final TField SPECIALTY_FIELD_DESC = new TField("specialty",
			TType.STRING, (short) 28);
	/**
	 * Id 29 maps to tuple bit 27, the bit used in the tuple example where only tel and qq are set.
	 */
	private static final TField QQ_FIELD_DESC = new TField("qq", TType.STRING,
			(short) 29);
	private static final TField MSN_FIELD_DESC = new TField("msn", TType.STRING,
			(short) 30);
	private static final TField DEPARTMENT_FIELD_DESC = new TField(
			"department", TType.STRING, (short) 31);
	private static final TField TECHNICALPOST_FIELD_DESC = new TField(
			"technicalpost", TType.STRING, (short) 32);
	private static final TField FAVOURITE_FIELD_DESC = new TField("favourite",
			TType.STRING, (short) 33);
	private static final TField STRONGSUIT_FIELD_DESC = new TField(
			"strongsuit", TType.STRING, (short) 34);
	private static final TField IDIOGRAPH_FIELD_DESC = new TField("idiograph",
			TType.STRING, (short) 35);
	/**
	 * Id 36 is the highest id. findByThriftId returns null for anything above it, and the standard
	 * reader sends such ids to its default skip.
	 */
	private static final TField SIGNATURE_FIELD_DESC = new TField("signature",
			TType.STRING, (short) 36);

	/**
	 * Maps a scheme class to its factory. Filled in the static block at the end of the class and
	 * never changed afterwards.
	 */
	private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

	/**
	 * The required field. validate rejects the object while this is null.
	 */
	private String username;
	/**
	 * This and every field below are optional and count as unset while null.
	 */
	private String creditid;
	/**
	 * Each optional field is null until a setter or reader assigns it. While it is null the
	 * standard writer omits it and the tuple writer leaves its mask bit clear.
	 */
	private String tel;
	private String corpname;
	private String relperson;
	private String fax;
	private String userdesc;
	private String address;
	private String birthday;
	private String city;
	private String country;
	/**
	 * Written, read, compared and printed exactly like every other optional string. No field gets
	 * masking or special handling anywhere in this class.
	 */
	private String credentialnum;
	private String credentialtype;
	private String height;
	private String jobposition;
	private String jobtype;
	private String education;
	private String nativeplace;
	private String postcode;
	/**
	 * Held as text, so any string is accepted. Ordering in compareTo is by characters, not by
	 * numeric value.
	 */
	private String age;
	private String bloodtype;
	private String sex;
	private String province;
	private String constellation;
	private String zodiac;
	private String hometel;
	private String graduateschoole;
	private String specialty;
	/**
	 * Wire id 29, tuple bit 27. Like every field here, its only rule is the null-means-unset
	 * convention.
	 */
	private String qq;
	private String msn;
	private String department;
	private String technicalpost;
	private String favourite;
	private String strongsuit;
	private String idiograph;
	/**
	 * Last field in declaration and id order. Every per-field sequence in this class, from the
	 * copy constructor to the tuple reader, ends with it.
	 */
	private String signature;

	/**
	 * Ties each field to its wire id and name. An id here must stay equal to the one in the field
	 * descriptor, the findByThriftId switch, the standard read case and the tuple bit (id minus
	 * 2). Changing only one of them breaks decoding.
	 */
	public enum _Fields implements org.apache.thrift.TFieldIdEnum {
		/**
		 * Constants are declared in ascending id order, so EnumSet.allOf and the EnumMap in the
		 * static block both iterate from id 1 to id 36. A new constant needs a new id, a
		 * descriptor, a case in each switch and, if optional, a tuple bit.
		 */
		USERNAME((short) 1, "username"), CREDITID((short) 2, "creditid"), TEL(
				(short) 3, "tel"), CORPNAME((short) 4, "corpname"), RELPERSON(
				(short) 5, "relperson"), FAX((short) 6, "fax"), USERDESC(
				(short) 7, "userdesc"), ADDRESS((short) 8, "address"), BIRTHDAY(
				(short) 9, "birthday"), CITY((short) 10, "city"), COUNTRY(
				(short) 11, "country"), CREDENTIALNUM((short) 12,
				"credentialnum"), CREDENTIALTYPE((short) 13, "credentialtype"), HEIGHT(
				(short) 14, "height"), JOBPOSITION((short) 15, "jobposition"), JOBTYPE(
				(short) 16, "jobtype"), EDUCATION((short) 17, "education"), NATIVEPLACE(
				(short) 18, "nativeplace"), POSTCODE((short) 19, "postcode"), AGE(
				(short) 20, "age"), BLOODTYPE((short) 21, "bloodtype"), SEX(
				(short) 22, "sex"), PROVINCE((short) 23, "province"), CONSTELLATION(
				(short) 24, "constellation"), ZODIAC((short) 25, "zodiac"), HOMETEL(
				(short) 26, "hometel"), GRADUATESCHOOLE((short) 27,
				"graduateschoole"), SPECIALTY((short) 28, "specialty"), QQ(
				(short) 29, "qq"), MSN((short) 30, "msn"), DEPARTMENT(
				(short) 31, "department"), TECHNICALPOST((short) 32,
				"technicalpost"), FAVOURITE((short) 33, "favourite"), STRONGSUIT(
				(short) 34, "strongsuit"), IDIOGRAPH((short) 35, "idiograph"), SIGNATURE(
				(short) 36, "signature");

		/**
		 * Filled once when the enum class initializes. Names are unique, so no entry overwrites
		 * another.
		 */
		private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

		static {
			// EnumSet.allOf visits every constant in declaration order, so each of the 36 wire
			// names gets one entry. The block runs during enum initialization, before any outside
			// call can reach findByName.
			for (_Fields field : EnumSet.allOf(_Fields.class)) {
				byName.put(field.getFieldName(), field);
			}
		}

		/**
		 * Returns null for any id without a field, for example 0 or 37. Callers that must reject
		 * unknown ids should use findByThriftIdOrThrow.
		 */
		public static _Fields findByThriftId(int fieldId) {
			// Maps ids 1 to 36 one to one onto the constants in declaration order. The standard
			// reader does not call this method and dispatches on the raw id with its own switch,
			// so both must list the same ids.
			switch (fieldId) {
			case 1:
				return USERNAME;
			case 2:
				return CREDITID;
			case 3:
				return TEL;
			case 4:
				return CORPNAME;
			case 5:
				return RELPERSON;
			case 6:
				return FAX;
			case 7:
				return USERDESC;
			case 8:
				return ADDRESS;
			case 9:
				return BIRTHDAY;
			case 10:
				return CITY;
			case 11:
				return COUNTRY;
			case 12:
				return CREDENTIALNUM;
			case 13:
				return CREDENTIALTYPE;
			case 14:
				return HEIGHT;
			case 15:
				return JOBPOSITION;
			case 16:
				return JOBTYPE;
			case 17:
				return EDUCATION;
			case 18:
				return NATIVEPLACE;
			case 19:
				return POSTCODE;
			case 20:
				return AGE;
			case 21:
				return BLOODTYPE;
			case 22:
				return SEX;
			case 23:
				return PROVINCE;
			case 24:
				return CONSTELLATION;
			case 25:
				return ZODIAC;
			case 26:
				return HOMETEL;
			case 27:
				return GRADUATESCHOOLE;
			case 28:
				return SPECIALTY;
			case 29:
				return QQ;
			case 30:
				return MSN;
			case 31:
				return DEPARTMENT;
			case 32:
				return TECHNICALPOST;
			case 33:
				return FAVOURITE;
			case 34:
				return STRONGSUIT;
			case 35:
				return IDIOGRAPH;
			case 36:
				return SIGNATURE;
			default:
				return null;
			}
		}

		/**
		 * For example, id 37 throws IllegalArgumentException with the message "Field 37 doesn't
		 * exist!".
		 */
		public static _Fields findByThriftIdOrThrow(int fieldId) {
			// Delegates to the switch, so the two lookups always agree on which ids exist. Only
			// the handling of a missing id differs.
			_Fields fields = findByThriftId(fieldId);
			if (fields == null)
				throw new IllegalArgumentException("Field " + fieldId
						+ " doesn't exist!");
			return fields;
		}

		/**
		 * Exact, case-sensitive match on the wire name, such as "credentialnum". Returns null for
		 * any other name, including null.
		 */
		public static _Fields findByName(String name) {
			// A plain map lookup with no trimming or case folding. For example "CreditId" misses
			// even though "creditid" hits.
			return byName.get(name);
		}

		/**
		 * Fixed when the constant is built. getThriftFieldId returns it, and it must equal the id
		 * in the matching field descriptor.
		 */
		private final short _thriftId;
		/**
		 * The wire name, also the key under which byName stores this constant.
		 */
		private final String _fieldName;

		/**
		 * Runs once per constant during enum initialization, with the id and name written in the
		 * constant's declaration.
		 */
		_Fields(short thriftId, String fieldName) {
			_thriftId = thriftId;
			_fieldName = fieldName;
		}

		/**
		 * Returns the short id, for example 22 for SEX.
		 */
		public short getThriftFieldId() {
			return _thriftId;
		}

		/**
		 * Returns the same string that appears in the field descriptor and in toString output, for
		 * example "credentialnum".
		 */
		public String getFieldName() {
			return _fieldName;
		}
	}

	/**
	 * Lists the 35 optional fields, every field except username, in id order. This is the same
	 * order as the tuple presence bits.
	 */
	private _Fields optionals[] = { _Fields.CREDITID, _Fields.TEL,
			_Fields.CORPNAME, _Fields.RELPERSON, _Fields.FAX, _Fields.USERDESC,
			_Fields.ADDRESS, _Fields.BIRTHDAY, _Fields.CITY, _Fields.COUNTRY,
			_Fields.CREDENTIALNUM, _Fields.CREDENTIALTYPE, _Fields.HEIGHT,
			_Fields.JOBPOSITION, _Fields.JOBTYPE, _Fields.EDUCATION,
			_Fields.NATIVEPLACE, _Fields.POSTCODE, _Fields.AGE,
			_Fields.BLOODTYPE, _Fields.SEX, _Fields.PROVINCE,
			_Fields.CONSTELLATION, _Fields.ZODIAC, _Fields.HOMETEL,
			_Fields.GRADUATESCHOOLE, _Fields.SPECIALTY, _Fields.QQ,
			_Fields.MSN, _Fields.DEPARTMENT, _Fields.TECHNICALPOST,
			_Fields.FAVOURITE, _Fields.STRONGSUIT, _Fields.IDIOGRAPH,
			_Fields.SIGNATURE };
	/**
	 * Assigned once in the static block and unmodifiable.
	 */
	public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;

	/**
	 * Leaves every field unset, including the required username, so validate and the standard
	 * write fail until username is set.
	 */
	public FullUserInfo() {
	}

	/**
	 * A null argument leaves username unset.
	 */
	public FullUserInfo(String username) {
		// Chains to the no-argument constructor, which assigns nothing, so every optional field
		// stays null.
		this();
		// Stored without any check. A null or empty argument is accepted here, and only validate
		// later rejects a null username.
		this.username = username;
	}

	/**
	 * Copies only the set fields; unset ones stay null. Strings are immutable, so sharing
	 * references already gives an independent copy. other must not be null.
	 */
	public FullUserInfo(FullUserInfo other) {
		// Each copy sits behind a presence test. Presence is nullness, so copying an unset field
		// would also leave null and the test does not change the result.
		if (other.isSetUsername()) {
			this.username = other.username;
		}
		if (other.isSetCreditid()) {
			this.creditid = other.creditid;
		}
		if (other.isSetTel()) {
			this.tel = other.tel;
		}
		if (other.isSetCorpname()) {
			this.corpname = other.corpname;
		}
		if (other.isSetRelperson()) {
			this.relperson = other.relperson;
		}
		if (other.isSetFax()) {
			this.fax = other.fax;
		}
		if (other.isSetUserdesc()) {
			this.userdesc = other.userdesc;
		}
		if (other.isSetAddress()) {
			this.address = other.address;
		}
		if (other.isSetBirthday()) {
			this.birthday = other.birthday;
		}
		if (other.isSetCity()) {
			this.city = other.city;
		}
		if (other.isSetCountry()) {
			this.country = other.country;
		}
		// Copies the reference. The source keeps its own reference, and later setter calls on
		// either object replace only that object's field.
		if (other.isSetCredentialnum()) {
			this.credentialnum = other.credentialnum;
		}
		if (other.isSetCredentialtype()) {
			this.credentialtype = other.credentialtype;
		}
		if (other.isSetHeight()) {
			this.height = other.height;
		}
		if (other.isSetJobposition()) {
			this.jobposition = other.jobposition;
		}
		if (other.isSetJobtype()) {
			this.jobtype = other.jobtype;
		}
		if (other.isSetEducation()) {
			this.education = other.education;
		}
		if (other.isSetNativeplace()) {
			this.nativeplace = other.nativeplace;
		}
		if (other.isSetPostcode()) {
			this.postcode = other.postcode;
		}
		if (other.isSetAge()) {
			this.age = other.age;
		}
		if (other.isSetBloodtype()) {
			this.bloodtype = other.bloodtype;
		}
		if (other.isSetSex()) {
			this.sex = other.sex;
		}
		if (other.isSetProvince()) {
			this.province = other.province;
		}
		if (other.isSetConstellation()) {
			this.constellation = other.constellation;
		}
		if (other.isSetZodiac()) {
			this.zodiac = other.zodiac;
		}
		if (other.isSetHometel()) {
			this.hometel = other.hometel;
		}
		if (other.isSetGraduateschoole()) {
			this.graduateschoole = other.graduateschoole;
		}
		if (other.isSetSpecialty()) {
			this.specialty = other.specialty;
		}
		if (other.isSetQq()) {
			this.qq = other.qq;
		}
		if (other.isSetMsn()) {
			this.msn = other.msn;
		}
		if (other.isSetDepartment()) {
			this.department = other.department;
		}
		if (other.isSetTechnicalpost()) {
			this.technicalpost = other.technicalpost;
		}
		if (other.isSetFavourite()) {
			this.favourite = other.favourite;
		}
		if (other.isSetStrongsuit()) {
			this.strongsuit = other.strongsuit;
		}
		if (other.isSetIdiograph()) {
			this.idiograph = other.idiograph;
		}
		// Signature is the last field. Any field added to the class needs its own copy step here,
		// or copies made by this constructor and deepCopy will lack it.
		if (other.isSetSignature()) {
			this.signature = other.signature;
		}
	}

	/**
	 * Same as the copy constructor. No later change to either object shows up in the other.
	 */
	public FullUserInfo deepCopy() {
		// Always returns a new instance, never this. Right after the call equals between the two
		// returns true and their hash codes match.
		return new FullUserInfo(this);
	}

	/**
	 * Unsets every field, username included. The object then fails validate until username is set
	 * again.
	 */
	public void clear() {
		// Unsetting is only assigning null, and there are no separate presence flags, so these
		// assignments are the whole reset.
		this.username = null;
		this.creditid = null;
		this.tel = null;
		this.corpname = null;
		this.relperson = null;
		this.fax = null;
		this.userdesc = null;
		this.address = null;
		this.birthday = null;
		this.city = null;
		this.country = null;
		this.credentialnum = null;
		this.credentialtype = null;
		this.height = null;
		this.jobposition = null;
		this.jobtype = null;
		this.education = null;
		this.nativeplace = null;
		this.postcode = null;
		this.age = null;
		this.bloodtype = null;
		this.sex = null;
		this.province = null;
		this.constellation = null;
		this.zodiac = null;
		this.hometel = null;
		this.graduateschoole = null;
		this.specialty = null;
		this.qq = null;
		this.msn = null;
		this.department = null;
		this.technicalpost = null;
		this.favourite = null;
		this.strongsuit = null;
		this.idiograph = null;
		// After this line isSet returns false for every field, and toString prints only
		// FullUserInfo(username:null).
		this.signature = null;
	}

	/**
	 * Returns null when unset.
	 */
	public String getUsername() {
		return this.username;
	}

	/**
	 * Passing null unsets the field. Returns this so that setter calls can be chained.
	 */
	public FullUserInfo setUsername(String username) {
		// No check for empty text. setUsername("") stores an empty string that counts as set, so
		// validate passes.
		this.username = username;
		return this;
	}

	/**
	 * Same effect as setUsername(null) or setUsernameIsSet(false). Afterwards validate and the
	 * standard writer both throw.
	 */
	public void unsetUsername() {
		this.username = null;
	}

	/**
	 * Presence is defined by nullness alone, so an empty string counts as set.
	 */
	public boolean isSetUsername() {
		return this.username != null;
	}

	/**
	 * Only false has an effect. A field cannot be marked present without a value, so true leaves
	 * it as it is.
	 */
	public void setUsernameIsSet(boolean value) {
		if (!value) {
			this.username = null;
		}
	}

	/**
	 * Returns the stored reference. An empty string and null are different results, and only null
	 * means unset.
	 */
	public String getCreditid() {
		return this.creditid;
	}

	/**
	 * Returns this like every setter below, so new FullUserInfo("u1").setCreditid("c").setTel("t")
	 * builds an object in one expression.
	 */
	public FullUserInfo setCreditid(String creditid) {
		this.creditid = creditid;
		return this;
	}

	/**
	 * After this the standard writer omits id 2 and the tuple writer leaves bit 0 clear.
	 */
	public void unsetCreditid() {
		this.creditid = null;
	}

	public boolean isSetCreditid() {
		return this.creditid != null;
	}

	/**
	 * Same rule as setUsernameIsSet: only false clears the field. Every other setXIsSet below
	 * follows this rule.
	 */
	public void setCreditidIsSet(boolean value) {
		if (!value)
			this.creditid = null;
	}

	/**
	 * Held as text, so a leading zero or plus sign stays exactly as given. No phone format is
	 * checked anywhere in this class.
	 */
	public String getTel() {
		return this.tel;
	}

	/**
	 * Replaces any earlier value. Passing null has the same effect as unsetTel.
	 */
	public FullUserInfo setTel(String tel) {
		this.tel = tel;
		return this;
	}

	public void unsetTel() {
		this.tel = null;
	}

	public boolean isSetTel() {
		return this.tel != null;
	}

	public void setTelIsSet(boolean value) {
		if (!value)
			this.tel = null;
	}

	public String getCorpname() {
		return this.corpname;
	}

	public FullUserInfo setCorpname(String corpname) {
		this.corpname = corpname;
		return this;
	}

	public void unsetCorpname() {
		this.corpname = null;
	}

	public boolean isSetCorpname() {
		return this.corpname != null;
	}

	public void setCorpnameIsSet(boolean value) {
		if (!value)
			this.corpname = null;
	}

	public String getRelperson() {
		return this.relperson;
	}

	public FullUserInfo setRelperson(String relperson) {
		this.relperson = relperson;
		return this;
	}

	public void unsetRelperson() {
		this.relperson = null;
	}

	public boolean isSetRelperson() {
		return this.relperson != null;
	}

	public void setRelpersonIsSet(boolean value) {
		if (!value)
			this.relperson = null;
	}

	public String getFax() {
		return this.fax;
	}

	public FullUserInfo setFax(String fax) {
		this.fax = fax;
		return this;
	}

	public void unsetFax() {
		this.fax = null;
	}

	public boolean isSetFax() {
		return this.fax != null;
	}

	public void setFaxIsSet(boolean value) {
		if (!value)
			this.fax = null;
	}

	public String getUserdesc() {
		return this.userdesc;
	}

	public FullUserInfo setUserdesc(String userdesc) {
		this.userdesc = userdesc;
		return this;
	}

	public void unsetUserdesc() {
		this.userdesc = null;
	}

	public boolean isSetUserdesc() {
		return this.userdesc != null;
	}

	public void setUserdescIsSet(boolean value) {
		if (!value)
			this.userdesc = null;
	}

	public String getAddress() {
		return this.address;
	}

	public FullUserInfo setAddress(String address) {
		this.address = address;
		return this;
	}

	public void unsetAddress() {
		this.address = null;
	}

	public boolean isSetAddress() {
		return this.address != null;
	}

	public void setAddressIsSet(boolean value) {
		if (!value)
			this.address = null;
	}

	/**
	 * Plain text with no parsing. equals and compareTo treat it as a string, so two spellings of
	 * the same day are different values.
	 */
	public String getBirthday() {
		return this.birthday;
	}

	public FullUserInfo setBirthday(String birthday) {
		this.birthday = birthday;
		return this;
	}

	public void unsetBirthday() {
		this.birthday = null;
	}

	public boolean isSetBirthday() {
		return this.birthday != null;
	}

	public void setBirthdayIsSet(boolean value) {
		if (!value)
			this.birthday = null;
	}

	public String getCity() {
		return this.city;
	}

	public FullUserInfo setCity(String city) {
		this.city = city;
		return this;
	}

	public void unsetCity() {
		this.city = null;
	}

	public boolean isSetCity() {
		return this.city != null;
	}

	public void setCityIsSet(boolean value) {
		if (!value)
			this.city = null;
	}

	/**
	 * Returns null when unset. The value is whatever text was last assigned by a setter,
	 * setFieldValue or a reader.
	 */
	public String getCountry() {
		return this.country;
	}

	public FullUserInfo setCountry(String country) {
		this.country = country;
		return this;
	}

	public void unsetCountry() {
		this.country = null;
	}

	public boolean isSetCountry() {
		return this.country != null;
	}

	public void setCountryIsSet(boolean value) {
		if (!value)
			this.country = null;
	}

	public String getCredentialnum() {
		return this.credentialnum;
	}

	public FullUserInfo setCredentialnum(String credentialnum) {
		this.credentialnum = credentialnum;
		return this;
	}

	public void unsetCredentialnum() {
		this.credentialnum = null;
	}

	public boolean isSetCredentialnum() {
		return this.credentialnum != null;
	}

	public void setCredentialnumIsSet(boolean value) {
		if (!value)
			this.credentialnum = null;
	}

	public String getCredentialtype() {
		return this.credentialtype;
	}

	public FullUserInfo setCredentialtype(String credentialtype) {
		this.credentialtype = credentialtype;
		return this;
	}

	public void unsetCredentialtype() {
		this.credentialtype = null;
	}

	public boolean isSetCredentialtype() {
		return this.credentialtype != null;
	}

	public void setCredentialtypeIsSet(boolean value) {
		if (!value)
			this.credentialtype = null;
	}

	/**
	 * Text, not a number. compareTo orders "9" above "10" because it compares the first
	 * characters, '9' against '1'.
	 */
	public String getHeight() {
		return this.height;
	}

	public FullUserInfo setHeight(String height) {
		this.height = height;
		return this;
	}

	public void unsetHeight() {
		this.height = null;
	}

	public boolean isSetHeight() {
		return this.height != null;
	}

	public void setHeightIsSet(boolean value) {
		if (!value)
			this.height = null;
	}

	public String getJobposition() {
		return this.jobposition;
	}

	public FullUserInfo setJobposition(String jobposition) {
		this.jobposition = jobposition;
		return this;
	}

	public void unsetJobposition() {
		this.jobposition = null;
	}

	public boolean isSetJobposition() {
		return this.jobposition != null;
	}

	public void setJobpositionIsSet(boolean value) {
		if (!value)
			this.jobposition = null;
	}

	public String getJobtype() {
		return this.jobtype;
	}

	public FullUserInfo setJobtype(String jobtype) {
		this.jobtype = jobtype;
		return this;
	}

	public void unsetJobtype() {
		this.jobtype = null;
	}

	public boolean isSetJobtype() {
		return this.jobtype != null;
	}

	public void setJobtypeIsSet(boolean value) {
		if (!value)
			this.jobtype = null;
	}

	public String getEducation() {
		return this.education;
	}

	public FullUserInfo setEducation(String education) {
		this.education = education;
		return this;
	}

	public void unsetEducation() {
		this.education = null;
	}

	public boolean isSetEducation() {
		return this.education != null;
	}

	public void setEducationIsSet(boolean value) {
		if (!value)
			this.education = null;
	}

	public String getNativeplace() {
		return this.nativeplace;
	}

	public FullUserInfo setNativeplace(String nativeplace) {
		this.nativeplace = nativeplace;
		return this;
	}

	public void unsetNativeplace() {
		this.nativeplace = null;
	}

	public boolean isSetNativeplace() {
		return this.nativeplace != null;
	}

	public void setNativeplaceIsSet(boolean value) {
		if (!value)
			this.nativeplace = null;
	}

	/**
	 * Stored as text, so a leading zero such as in "010" is kept through both wire schemes and
	 * through Java serialization.
	 */
	public String getPostcode() {
		return this.postcode;
	}

	public FullUserInfo setPostcode(String postcode) {
		this.postcode = postcode;
		return this;
	}

	public void unsetPostcode() {
		this.postcode = null;
	}

	public boolean isSetPostcode() {
		return this.postcode != null;
	}

	public void setPostcodeIsSet(boolean value) {
		if (!value)
			this.postcode = null;
	}

	/**
	 * setAge accepts any string, such as "abc", without error. Nothing in this class parses it as
	 * a number.
	 */
	public String getAge() {
		return this.age;
	}

	public FullUserInfo setAge(String age) {
		this.age = age;
		return this;
	}

	public void unsetAge() {
		this.age = null;
	}

	public boolean isSetAge() {
		return this.age != null;
	}

	public void setAgeIsSet(boolean value) {
		if (!value)
			this.age = null;
	}

	public String getBloodtype() {
		return this.bloodtype;
	}

	public FullUserInfo setBloodtype(String bloodtype) {
		this.bloodtype = bloodtype;
		return this;
	}

	public void unsetBloodtype() {
		this.bloodtype = null;
	}

	public boolean isSetBloodtype() {
		return this.bloodtype != null;
	}

	public void setBloodtypeIsSet(boolean value) {
		if (!value)
			this.bloodtype = null;
	}

	public String getSex() {
		return this.sex;
	}

	/**
	 * Accepts any string. Nothing restricts the value to a fixed set of codes.
	 */
	public FullUserInfo setSex(String sex) {
		this.sex = sex;
		return this;
	}

	public void unsetSex() {
		this.sex = null;
	}

	public boolean isSetSex() {
		return this.sex != null;
	}

	public void setSexIsSet(boolean value) {
		if (!value)
			this.sex = null;
	}

	public String getProvince() {
		return this.province;
	}

	public FullUserInfo setProvince(String province) {
		this.province = province;
		return this;
	}

	public void unsetProvince() {
		this.province = null;
	}

	public boolean isSetProvince() {
		return this.province != null;
	}

	public void setProvinceIsSet(boolean value) {
		if (!value)
			this.province = null;
	}

	public String getConstellation() {
		return this.constellation;
	}

	public FullUserInfo setConstellation(String constellation) {
		this.constellation = constellation;
		return this;
	}

	public void unsetConstellation() {
		this.constellation = null;
	}

	public boolean isSetConstellation() {
		return this.constellation != null;
	}

	public void setConstellationIsSet(boolean value) {
		if (!value)
			this.constellation = null;
	}

	public String getZodiac() {
		return this.zodiac;
	}

	public FullUserInfo setZodiac(String zodiac) {
		this.zodiac = zodiac;
		return this;
	}

	public void unsetZodiac() {
		this.zodiac = null;
	}

	public boolean isSetZodiac() {
		return this.zodiac != null;
	}

	public void setZodiacIsSet(boolean value) {
		if (!value)
			this.zodiac = null;
	}

	public String getHometel() {
		return this.hometel;
	}

	public FullUserInfo setHometel(String hometel) {
		this.hometel = hometel;
		return this;
	}

	public void unsetHometel() {
		this.hometel = null;
	}

	public boolean isSetHometel() {
		return this.hometel != null;
	}

	public void setHometelIsSet(boolean value) {
		if (!value)
			this.hometel = null;
	}

	/**
	 * The name is spelled as declared, and that spelling is also the wire name used by the
	 * descriptor and byName.
	 */
	public String getGraduateschoole() {
		return this.graduateschoole;
	}

	public FullUserInfo setGraduateschoole(String graduateschoole) {
		this.graduateschoole = graduateschoole;
		return this;
	}

	public void unsetGraduateschoole() {
		this.graduateschoole = null;
	}

	public boolean isSetGraduateschoole() {
		return this.graduateschoole != null;
	}

	public void setGraduateschooleIsSet(boolean value) {
		if (!value)
			this.graduateschoole = null;
	}

	public String getSpecialty() {
		return this.specialty;
	}

	public FullUserInfo setSpecialty(String specialty) {
		this.specialty = specialty;
		return this;
	}

	public void unsetSpecialty() {
		this.specialty = null;
	}

	public boolean isSetSpecialty() {
		return this.specialty != null;
	}

	public void setSpecialtyIsSet(boolean value) {
		if (!value)
			this.specialty = null;
	}

	public String getQq() {
		return this.qq;
	}

	public FullUserInfo setQq(String qq) {
		this.qq = qq;
		return this;
	}

	public void unsetQq() {
		this.qq = null;
	}

	public boolean isSetQq() {
		return this.qq != null;
	}

	public void setQqIsSet(boolean value) {
		if (!value)
			this.qq = null;
	}

	public String getMsn() {
		return this.msn;
	}

	public FullUserInfo setMsn(String msn) {
		this.msn = msn;
		return this;
	}

	public void unsetMsn() {
		this.msn = null;
	}

	public boolean isSetMsn() {
		return this.msn != null;
	}

	public void setMsnIsSet(boolean value) {
		if (!value)
			this.msn = null;
	}

	public String getDepartment() {
		return this.department;
	}

	public FullUserInfo setDepartment(String department) {
		this.department = department;
		return this;
	}

	public void unsetDepartment() {
		this.department = null;
	}

	public boolean isSetDepartment() {
		return this.department != null;
	}

	public void setDepartmentIsSet(boolean value) {
		if (!value)
			this.department = null;
	}

	public String getTechnicalpost() {
		return this.technicalpost;
	}

	public FullUserInfo setTechnicalpost(String technicalpost) {
		this.technicalpost = technicalpost;
		return this;
	}

	public void unsetTechnicalpost() {
		this.technicalpost = null;
	}

	public boolean isSetTechnicalpost() {
		return this.technicalpost != null;
	}

	public void setTechnicalpostIsSet(boolean value) {
		if (!value)
			this.technicalpost = null;
	}

	public String getFavourite() {
		return this.favourite;
	}

	public FullUserInfo setFavourite(String favourite) {
		this.favourite = favourite;
		return this;
	}

	public void unsetFavourite() {
		this.favourite = null;
	}

	public boolean isSetFavourite() {
		return this.favourite != null;
	}

	public void setFavouriteIsSet(boolean value) {
		if (!value)
			this.favourite = null;
	}

	public String getStrongsuit() {
		return this.strongsuit;
	}

	public FullUserInfo setStrongsuit(String strongsuit) {
		this.strongsuit = strongsuit;
		return this;
	}

	public void unsetStrongsuit() {
		this.strongsuit = null;
	}

	public boolean isSetStrongsuit() {
		return this.strongsuit != null;
	}

	public void setStrongsuitIsSet(boolean value) {
		if (!value)
			this.strongsuit = null;
	}

	public String getIdiograph() {
		return this.idiograph;
	}

	public FullUserInfo setIdiograph(String idiograph) {
		this.idiograph = idiograph;
		return this;
	}

	public void unsetIdiograph() {
		this.idiograph = null;
	}

	public boolean isSetIdiograph() {
		return this.idiograph != null;
	}

	public void setIdiographIsSet(boolean value) {
		if (!value)
			this.idiograph = null;
	}

	/**
	 * Last field in id order. When set, it is also the last string the tuple writer emits.
	 */
	public String getSignature() {
		return this.signature;
	}

	/**
	 * Replaces the previous value. In the tuple layout a set signature adds bit 34 and one
	 * trailing string.
	 */
	public FullUserInfo setSignature(String signature) {
		this.signature = signature;
		return this;
	}

	public void unsetSignature() {
		this.signature = null;
	}

	public boolean isSetSignature() {
		return this.signature != null;
	}

	public void setSignatureIsSet(boolean value) {
		if (!value)
			this.signature = null;
	}

	/**
	 * Generic setter keyed by field tag. A null value unsets the field. Any non-null value must be
	 * a String, or the cast throws ClassCastException. A null field makes the switch throw
	 * NullPointerException.
	 */
	public void setFieldValue(_Fields field, Object value) {
		// Each case delegates to that field's typed setter or unsetter, so setFieldValue(f, null)
		// and the matching unsetX do the same thing.
		switch (field) {
		case USERNAME:
			if (value == null)
				unsetUsername();
			else {
				// A non-String value such as an Integer throws ClassCastException before any
				// assignment, so the field keeps its old value.
				setUsername((String) value);
			}
			break;

		case CREDITID:
			if (value == null)
				unsetCreditid();
			else {
				setCreditid((String) value);
			}
			break;

		case TEL:
			if (value == null)
				unsetTel();
			else {
				setTel((String) value);
			}
			break;

		case CORPNAME:
			if (value == null)
				unsetCorpname();
			else {
				setCorpname((String) value);
			}
			break;

		case RELPERSON:
			if (value == null)
				unsetRelperson();
			else {
				setRelperson((String) value);
			}
			break;

		case FAX:
			if (value == null)
				unsetFax();
			else {
				setFax((String) value);
			}
			break;

		case USERDESC:
			if (value == null)
				unsetUserdesc();
			else {
				setUserdesc((String) value);
			}
			break;

		case ADDRESS:
			if (value == null)
				unsetAddress();
			else {
				setAddress((String) value);
			}
			break;

		case BIRTHDAY:
			if (value == null)
				unsetBirthday();
			else {
				setBirthday((String) value);
			}
			break;

		case CITY:
			if (value == null)
				unsetCity();
			else {
				setCity((String) value);
			}
			break;

		case COUNTRY:
			if (value == null)
				unsetCountry();
			else {
				setCountry((String) value);
			}
			break;

		case CREDENTIALNUM:
			if (value == null)
				unsetCredentialnum();
			else {
				// Example: setFieldValue(_Fields.CREDENTIALNUM, "x") stores "x", and
				// getFieldValue(_Fields.CREDENTIALNUM) then returns that same reference.
				setCredentialnum((String) value);
			}
			break;

		case CREDENTIALTYPE:
			if (value == null)
				unsetCredentialtype();
			else {
				setCredentialtype((String) value);
			}
			break;

		case HEIGHT:
			if (value == null)
				unsetHeight();
			else {
				setHeight((String) value);
			}
			break;

		case JOBPOSITION:
			if (value == null)
				unsetJobposition();
			else {
				setJobposition((String) value);
			}
			break;

		case JOBTYPE:
			if (value == null)
				unsetJobtype();
			else {
				setJobtype((String) value);
			}
			break;

		case EDUCATION:
			if (value == null)
				unsetEducation();
			else {
				setEducation((String) value);
			}
			break;

		case NATIVEPLACE:
			if (value == null)
				unsetNativeplace();
			else {
				setNativeplace((String) value);
			}
			break;

		case POSTCODE:
			if (value == null)
				unsetPostcode();
			else {
				setPostcode((String) value);
			}
			break;

		case AGE:
			if (value == null)
				unsetAge();
			else {
				setAge((String) value);
			}
			break;

		case BLOODTYPE:
			if (value == null)
				unsetBloodtype();
			else {
				setBloodtype((String) value);
			}
			break;

		case SEX:
			if (value == null)
				unsetSex();
			else {
				setSex((String) value);
			}
			break;

		case PROVINCE:
			if (value == null)
				unsetProvince();
			else {
				setProvince((String) value);
			}
			break;

		case CONSTELLATION:
			if (value == null)
				unsetConstellation();
			else {
				setConstellation((String) value);
			}
			break;

		case ZODIAC:
			if (value == null)
				unsetZodiac();
			else {
				setZodiac((String) value);
			}
			break;

		case HOMETEL:
			if (value == null)
				unsetHometel();
			else {
				setHometel((String) value);
			}
			break;

		case GRADUATESCHOOLE:
			if (value == null)
				unsetGraduateschoole();
			else {
				setGraduateschoole((String) value);
			}
			break;

		case SPECIALTY:
			if (value == null)
				unsetSpecialty();
			else {
				setSpecialty((String) value);
			}
			break;

		case QQ:
			if (value == null)
				unsetQq();
			else {
				setQq((String) value);
			}
			break;

		case MSN:
			if (value == null)
				unsetMsn();
			else {
				setMsn((String) value);
			}
			break;

		case DEPARTMENT:
			if (value == null)
				unsetDepartment();
			else {
				setDepartment((String) value);
			}
			break;

		case TECHNICALPOST:
			if (value == null)
				unsetTechnicalpost();
			else {
				setTechnicalpost((String) value);
			}
			break;

		case FAVOURITE:
			if (value == null)
				unsetFavourite();
			else {
				setFavourite((String) value);
			}
			break;

		case STRONGSUIT:
			if (value == null)
				unsetStrongsuit();
			else {
				setStrongsuit((String) value);
			}
			break;

		case IDIOGRAPH:
			if (value == null)
				unsetIdiograph();
			else {
				setIdiograph((String) value);
			}
			break;

		case SIGNATURE:
			if (value == null)
				unsetSignature();
			else
				setSignature((String) value);
			// No default branch follows. Every constant has a case, and a null field has already
			// thrown at the switch.
			break;
		}
	}

	/**
	 * Returns null for an unset field. The final throw is reached only by a constant without a
	 * case, and every current constant has one. A null field makes the switch throw
	 * NullPointerException.
	 */
	public Object getFieldValue(_Fields field) {
		// Returns the field's String typed as Object, with no copy or conversion, so callers cast
		// it back to String.
		switch (field) {
		case USERNAME:
			// Calls the typed getter, so the result is the reference getUsername returns.
			return getUsername();

		case CREDITID:
			return getCreditid();

		case TEL:
			return getTel();

		case CORPNAME:
			return getCorpname();

		case RELPERSON:
			return getRelperson();

		case FAX:
			return getFax();

		case USERDESC:
			return getUserdesc();

		case ADDRESS:
			return getAddress();

		case BIRTHDAY:
			return getBirthday();

		case CITY:
			return getCity();

		case COUNTRY:
			return getCountry();

		case CREDENTIALNUM:
			return getCredentialnum();

		case CREDENTIALTYPE:
			return getCredentialtype();

		case HEIGHT:
			return getHeight();

		case JOBPOSITION:
			return getJobposition();

		case JOBTYPE:
			return getJobtype();

		case EDUCATION:
			return getEducation();

		case NATIVEPLACE:
			return getNativeplace();

		case POSTCODE:
			return getPostcode();

		case AGE:
			return getAge();

		case BLOODTYPE:
			return getBloodtype();

		case SEX:
			return getSex();

		case PROVINCE:
			return getProvince();

		case CONSTELLATION:
			return getConstellation();

		case ZODIAC:
			return getZodiac();

		case HOMETEL:
			return getHometel();

		case GRADUATESCHOOLE:
			return getGraduateschoole();

		case SPECIALTY:
			return getSpecialty();

		case QQ:
			return getQq();

		case MSN:
			return getMsn();

		case DEPARTMENT:
			return getDepartment();

		case TECHNICALPOST:
			return getTechnicalpost();

		case FAVOURITE:
			return getFavourite();

		case STRONGSUIT:
			return getStrongsuit();

		case IDIOGRAPH:
			return getIdiograph();

		case SIGNATURE:
			return getSignature();
		}
		// Kept so that a constant added without a matching case fails loudly instead of returning
		// nothing.
		throw new IllegalStateException();
	}

	/**
	 * Unlike getFieldValue, a null field is rejected explicitly with IllegalArgumentException.
	 */
	public boolean isSet(_Fields field) {
		if (field == null) {
			throw new IllegalArgumentException();
		}

		// Same dispatch as getFieldValue. The result always equals getFieldValue(field) != null.
		switch (field) {
		case USERNAME:
			return isSetUsername();
		case CREDITID:
			return isSetCreditid();
		case TEL:
			return isSetTel();
		case CORPNAME:
			return isSetCorpname();
		case RELPERSON:
			return isSetRelperson();
		case FAX:
			return isSetFax();
		case USERDESC:
			return isSetUserdesc();
		case ADDRESS:
			return isSetAddress();
		case BIRTHDAY:
			return isSetBirthday();
		case CITY:
			return isSetCity();
		case COUNTRY:
			return isSetCountry();
		case CREDENTIALNUM:
			return isSetCredentialnum();
		case CREDENTIALTYPE:
			return isSetCredentialtype();
		case HEIGHT:
			return isSetHeight();
		case JOBPOSITION:
			return isSetJobposition();
		case JOBTYPE:
			return isSetJobtype();
		case EDUCATION:
			return isSetEducation();
		case NATIVEPLACE:
			return isSetNativeplace();
		case POSTCODE:
			return isSetPostcode();
		case AGE:
			return isSetAge();
		case BLOODTYPE:
			return isSetBloodtype();
		case SEX:
			return isSetSex();
		case PROVINCE:
			return isSetProvince();
		case CONSTELLATION:
			return isSetConstellation();
		case ZODIAC:
			return isSetZodiac();
		case HOMETEL:
			return isSetHometel();
		case GRADUATESCHOOLE:
			return isSetGraduateschoole();
		case SPECIALTY:
			return isSetSpecialty();
		case QQ:
			return isSetQq();
		case MSN:
			return isSetMsn();
		case DEPARTMENT:
			return isSetDepartment();
		case TECHNICALPOST:
			return isSetTechnicalpost();
		case FAVOURITE:
			return isSetFavourite();
		case STRONGSUIT:
			return isSetStrongsuit();
		case IDIOGRAPH:
			return isSetIdiograph();
		case SIGNATURE:
			return isSetSignature();
		}
		// Reached only by a constant without a case. With the current 36 cases it is not reached.
		throw new IllegalStateException();
	}

	/**
	 * Uses instanceof, so a subclass instance is also compared field by field.
	 */
	@Override
	public boolean equals(Object that) {
		// Null and objects of other types are unequal. Any FullUserInfo goes to the typed
		// overload, which checks the fields one by one.
		if (that == null)
			return false;
		if ((that instanceof FullUserInfo))
			return equals((FullUserInfo) that);
		return false;
	}

	/**
	 * Two fields match when both are unset, or both hold strings that are equal under
	 * String.equals, which is case-sensitive. One set and one unset is a mismatch. The comparison
	 * stops at the first mismatch, in id order.
	 */
	public boolean equals(FullUserInfo that) {
		if (that == null) {
			return false;
		}
		// Example: two objects with username "u1" pass this block and go on to creditid. "u1"
		// against "U1" returns false here, since the match is case-sensitive.
		boolean this_present_username = isSetUsername();
		boolean that_present_username = that.isSetUsername();
		// Once either side is present, both must be. This also guarantees that the equals call
		// below has two non-null operands.
		if ((this_present_username) || (that_present_username)) {
			if ((!this_present_username) || (!that_present_username)) {
				return false;
			}
			// Because of the presence check above, this.username cannot be null here.
			if (!this.username.equals(that.username)) {
				return false;
			}
		}

		// Example: creditid "" on one side and unset on the other is a mismatch, because an empty
		// string counts as set.
		boolean this_present_creditid = isSetCreditid();
		boolean that_present_creditid = that.isSetCreditid();
		if ((this_present_creditid) || (that_present_creditid)) {
			if ((!this_present_creditid) || (!that_present_creditid)) {
				return false;
			}
			if (!this.creditid.equals(that.creditid)) {
				return false;
			}
		}

		boolean this_present_tel = isSetTel();
		boolean that_present_tel = that.isSetTel();
		if ((this_present_tel) || (that_present_tel)) {
			if ((!this_present_tel) || (!that_present_tel)) {
				return false;
			}
			// Exact text match: "123" and "123 " differ, since nothing trims or normalizes the
			// values.
			if (!this.tel.equals(that.tel)) {
				return false;
			}
		}

		boolean this_present_corpname = isSetCorpname();
		boolean that_present_corpname = that.isSetCorpname();
		if ((this_present_corpname) || (that_present_corpname)) {
			if ((!this_present_corpname) || (!that_present_corpname)) {
				return false;
			}
			if (!this.corpname.equals(that.corpname)) {
				return false;
			}
		}

		boolean this_present_relperson = isSetRelperson();
		boolean that_present_relperson = that.isSetRelperson();
		if ((this_present_relperson) || (that_present_relperson)) {
			if ((!this_present_relperson) || (!that_present_relperson)) {
				return false;
			}
			if (!this.relperson.equals(that.relperson)) {
				return false;
			}
		}

		boolean this_present_fax = isSetFax();
		boolean that_present_fax = that.isSetFax();
		if ((this_present_fax) || (that_present_fax)) {
			if ((!this_present_fax) || (!that_present_fax)) {
				return false;
			}
			if (!this.fax.equals(that.fax)) {
				return false;
			}
		}

		boolean this_present_userdesc = isSetUserdesc();
		boolean that_present_userdesc = that.isSetUserdesc();
		if ((this_present_userdesc) || (that_present_userdesc)) {
			if ((!this_present_userdesc) || (!that_present_userdesc)) {
				return false;
			}
			if (!this.userdesc.equals(that.userdesc)) {
				return false;
			}
		}

		boolean this_present_address = isSetAddress();
		boolean that_present_address = that.isSetAddress();
		if ((this_present_address) || (that_present_address)) {
			if ((!this_present_address) || (!that_present_address)) {
				return false;
			}
			if (!this.address.equals(that.address)) {
				return false;
			}
		}

		boolean this_present_birthday = isSetBirthday();
		boolean that_present_birthday = that.isSetBirthday();
		if ((this_present_birthday) || (that_present_birthday)) {
			if ((!this_present_birthday) || (!that_present_birthday)) {
				return false;
			}
			if (!this.birthday.equals(that.birthday)) {
				return false;
			}
		}

		boolean this_present_city = isSetCity();
		boolean that_present_city = that.isSetCity();
		if ((this_present_city) || (that_present_city)) {
			if ((!this_present_city) || (!that_present_city)) {
				return false;
			}
			if (!this.city.equals(that.city)) {
				return false;
			}
		}

		boolean this_present_country = isSetCountry();
		boolean that_present_country = that.isSetCountry();
		if ((this_present_country) || (that_present_country)) {
			if ((!this_present_country) || (!that_present_country)) {
				return false;
			}
			if (!this.country.equals(that.country)) {
				return false;
			}
		}

		boolean this_present_credentialnum = isSetCredentialnum();
		boolean that_present_credentialnum = that.isSetCredentialnum();
		if ((this_present_credentialnum) || (that_present_credentialnum)) {
			if ((!this_present_credentialnum) || (!that_present_credentialnum)) {
				return false;
			}
			if (!this.credentialnum.equals(that.credentialnum)) {
				return false;
			}
		}

		boolean this_present_credentialtype = isSetCredentialtype();
		boolean that_present_credentialtype = that.isSetCredentialtype();
		if ((this_present_credentialtype) || (that_present_credentialtype)) {
			// Same rule as for username: present on one side only is a mismatch.
			if ((!this_present_credentialtype)
					|| (!that_present_credentialtype)) {
				return false;
			}
			if (!this.credentialtype.equals(that.credentialtype)) {
				return false;
			}
		}

		boolean this_present_height = isSetHeight();
		boolean that_present_height = that.isSetHeight();
		if ((this_present_height) || (that_present_height)) {
			if ((!this_present_height) || (!that_present_height)) {
				return false;
			}
			if (!this.height.equals(that.height)) {
				return false;
			}
		}

		boolean this_present_jobposition = isSetJobposition();
		boolean that_present_jobposition = that.isSetJobposition();
		if ((this_present_jobposition) || (that_present_jobposition)) {
			if ((!this_present_jobposition) || (!that_present_jobposition)) {
				return false;
			}
			if (!this.jobposition.equals(that.jobposition)) {
				return false;
			}
		}

		boolean this_present_jobtype = isSetJobtype();
		boolean that_present_jobtype = that.isSetJobtype();
		if ((this_present_jobtype) || (that_present_jobtype)) {
			if ((!this_present_jobtype) || (!that_present_jobtype)) {
				return false;
			}
			if (!this.jobtype.equals(that.jobtype)) {
				return false;
			}
		}

		boolean this_present_education = isSetEducation();
		boolean that_present_education = that.isSetEducation();
		if ((this_present_education) || (that_present_education)) {
			if ((!this_present_education) || (!that_present_education)) {
				return false;
			}
			if (!this.education.equals(that.education)) {
				return false;
			}
		}

		boolean this_present_nativeplace = isSetNativeplace();
		boolean that_present_nativeplace = that.isSetNativeplace();
		if ((this_present_nativeplace) || (that_present_nativeplace)) {
			if ((!this_present_nativeplace) || (!that_present_nativeplace)) {
				return false;
			}
			if (!this.nativeplace.equals(that.nativeplace)) {
				return false;
			}
		}

		boolean this_present_postcode = isSetPostcode();
		boolean that_present_postcode = that.isSetPostcode();
		if ((this_present_postcode) || (that_present_postcode)) {
			if ((!this_present_postcode) || (!that_present_postcode)) {
				return false;
			}
			if (!this.postcode.equals(that.postcode)) {
				return false;
			}
		}

		boolean this_present_age = isSetAge();
		boolean that_present_age = that.isSetAge();
		if ((this_present_age) || (that_present_age)) {
			if ((!this_present_age) || (!that_present_age)) {
				return false;
			}
			// "07" and "7" are different values here, since the age text is never parsed as a
			// number.
			if (!this.age.equals(that.age)) {
				return false;
			}
		}

		boolean this_present_bloodtype = isSetBloodtype();
		boolean that_present_bloodtype = that.isSetBloodtype();
		if ((this_present_bloodtype) || (that_present_bloodtype)) {
			if ((!this_present_bloodtype) || (!that_present_bloodtype)) {
				return false;
			}
			if (!this.bloodtype.equals(that.bloodtype)) {
				return false;
			}
		}

		boolean this_present_sex = isSetSex();
		boolean that_present_sex = that.isSetSex();
		if ((this_present_sex) || (that_present_sex)) {
			if ((!this_present_sex) || (!that_present_sex)) {
				return false;
			}
			if (!this.sex.equals(that.sex)) {
				return false;
			}
		}

		boolean this_present_province = isSetProvince();
		boolean that_present_province = that.isSetProvince();
		if ((this_present_province) || (that_present_province)) {
			if ((!this_present_province) || (!that_present_province)) {
				return false;
			}
			if (!this.province.equals(that.province)) {
				return false;
			}
		}

		boolean this_present_constellation = isSetConstellation();
		boolean that_present_constellation = that.isSetConstellation();
		if ((this_present_constellation) || (that_present_constellation)) {
			if ((!this_present_constellation)
					|| (!that_present_constellation)) {
				return false;
			}
			if (!this.constellation.equals(that.constellation)) {
				return false;
			}
		}

		boolean this_present_zodiac = isSetZodiac();
		boolean that_present_zodiac = that.isSetZodiac();
		if ((this_present_zodiac) || (that_present_zodiac)) {
			if ((!this_present_zodiac) || (!that_present_zodiac)) {
				return false;
			}
			if (!this.zodiac.equals(that.zodiac)) {
				return false;
			}
		}

		boolean this_present_hometel = isSetHometel();
		boolean that_present_hometel = that.isSetHometel();
		if ((this_present_hometel) || (that_present_hometel)) {
			if ((!this_present_hometel) || (!that_present_hometel)) {
				return false;
			}
			if (!this.hometel.equals(that.hometel)) {
				return false;
			}
		}

		boolean this_present_graduateschoole = isSetGraduateschoole();
		boolean that_present_graduateschoole = that.isSetGraduateschoole();
		if ((this_present_graduateschoole) || (that_present_graduateschoole)) {
			if ((!this_present_graduateschoole)
					|| (!that_present_graduateschoole)) {
				return false;
			}
			if (!this.graduateschoole.equals(that.graduateschoole)) {
				return false;
			}
		}

		boolean this_present_specialty = isSetSpecialty();
		boolean that_present_specialty = that.isSetSpecialty();
		if ((this_present_specialty) || (that_present_specialty)) {
			if ((!this_present_specialty) || (!that_present_specialty)) {
				return false;
			}
			if (!this.specialty.equals(that.specialty)) {
				return false;
			}
		}

		boolean this_present_qq = isSetQq();
		boolean that_present_qq = that.isSetQq();
		if ((this_present_qq) || (that_present_qq)) {
			if ((!this_present_qq) || (!that_present_qq)) {
				return false;
			}
			if (!this.qq.equals(that.qq)) {
				return false;
			}
		}

		boolean this_present_msn = isSetMsn();
		boolean that_present_msn = that.isSetMsn();
		if ((this_present_msn) || (that_present_msn)) {
			if ((!this_present_msn) || (!that_present_msn)) {
				return false;
			}
			if (!this.msn.equals(that.msn)) {
				return false;
			}
		}

		boolean this_present_department = isSetDepartment();
		boolean that_present_department = that.isSetDepartment();
		if ((this_present_department) || (that_present_department)) {
			if ((!this_present_department) || (!that_present_department)) {
				return false;
			}
			if (!this.department.equals(that.department)) {
				return false;
			}
		}

		boolean this_present_technicalpost = isSetTechnicalpost();
		boolean that_present_technicalpost = that.isSetTechnicalpost();
		if ((this_present_technicalpost) || (that_present_technicalpost)) {
			if ((!this_present_technicalpost) || (!that_present_technicalpost)) {
				return false;
			}
			if (!this.technicalpost.equals(that.technicalpost)) {
				return false;
			}
		}

		boolean this_present_favourite = isSetFavourite();
		boolean that_present_favourite = that.isSetFavourite();
		if ((this_present_favourite) || (that_present_favourite)) {
			if ((!this_present_favourite) || (!that_present_favourite)) {
				return false;
			}
			if (!this.favourite.equals(that.favourite)) {
				return false;
			}
		}

		boolean this_present_strongsuit = isSetStrongsuit();
		boolean that_present_strongsuit = that.isSetStrongsuit();
		if ((this_present_strongsuit) || (that_present_strongsuit)) {
			if ((!this_present_strongsuit) || (!that_present_strongsuit)) {
				return false;
			}
			if (!this.strongsuit.equals(that.strongsuit)) {
				return false;
			}
		}

		boolean this_present_idiograph = isSetIdiograph();
		boolean that_present_idiograph = that.isSetIdiograph();
		if ((this_present_idiograph) || (that_present_idiograph)) {
			if ((!this_present_idiograph) || (!that_present_idiograph)) {
				return false;
			}
			if (!this.idiograph.equals(that.idiograph)) {
				return false;
			}
		}

		boolean this_present_signature = isSetSignature();
		boolean that_present_signature = that.isSetSignature();
		if ((this_present_signature) || (that_present_signature)) {
			if ((!this_present_signature) || (!that_present_signature)) {
				return false;
			}
			if (!this.signature.equals(that.signature)) {
				return false;
			}
		}

		// Reached only when all 36 fields matched, which includes two objects with every field
		// unset.
		return true;
	}

	/**
	 * Mirrors equals by adding a presence flag and then the value for each field, so equal objects
	 * get equal hashes. HashCodeBuilder starts at 17 with multiplier 37; a true flag adds 0 and a
	 * string adds its hashCode. For a set username "a": 17*37+0 = 629, then 629*37+97 = 23370
	 * before the next field.
	 */
	public int hashCode() {
		// A new builder on each call, so the hash is recomputed from the current values. Changing
		// a field of an object stored in a hash-based collection therefore changes its hash.
		HashCodeBuilder builder = new HashCodeBuilder();

		boolean present_username = isSetUsername();
		// The flag is added even when false, so which field holds a value feeds the hash, not only
		// the text.
		builder.append(present_username);
		// Only a set value is appended, so an unset field adds just its flag term.
		if (present_username) {
			builder.append(this.username);
		}

		boolean present_creditid = isSetCreditid();
		// Continuing the class example with creditid unset: the false flag adds 1, so 23370*37+1 =
		// 864691. Later steps wrap around in int arithmetic, and equal inputs still give equal
		// totals.
		builder.append(present_creditid);
		if (present_creditid) {
			builder.append(this.creditid);
		}

		boolean present_tel = isSetTel();
		builder.append(present_tel);
		if (present_tel) {
			builder.append(this.tel);
		}

		boolean present_corpname = isSetCorpname();
		builder.append(present_corpname);
		if (present_corpname) {
			builder.append(this.corpname);
		}

		boolean present_relperson = isSetRelperson();
		builder.append(present_relperson);
		if (present_relperson) {
			builder.append(this.relperson);
		}

		boolean present_fax = isSetFax();
		builder.append(present_fax);
		if (present_fax) {
			builder.append(this.fax);
		}

		boolean present_userdesc = isSetUserdesc();
		builder.append(present_userdesc);
		if (present_userdesc) {
			builder.append(this.userdesc);
		}

		boolean present_address = isSetAddress();
		builder.append(present_address);
		if (present_address) {
			builder.append(this.address);
		}

		boolean present_birthday = isSetBirthday();
		builder.append(present_birthday);
		if (present_birthday) {
			builder.append(this.birthday);
		}

		boolean present_city = isSetCity();
		builder.append(present_city);
		if (present_city) {
			builder.append(this.city);
		}

		boolean present_country = isSetCountry();
		builder.append(present_country);
		if (present_country) {
			builder.append(this.country);
		}

		boolean present_credentialnum = isSetCredentialnum();
		builder.append(present_credentialnum);
		if (present_credentialnum) {
			builder.append(this.credentialnum);
		}

		boolean present_credentialtype = isSetCredentialtype();
		builder.append(present_credentialtype);
		if (present_credentialtype) {
			builder.append(this.credentialtype);
		}

		boolean present_height = isSetHeight();
		builder.append(present_height);
		if (present_height) {
			builder.append(this.height);
		}

		boolean present_jobposition = isSetJobposition();
		builder.append(present_jobposition);
		if (present_jobposition) {
			builder.append(this.jobposition);
		}

		boolean present_jobtype = isSetJobtype();
		builder.append(present_jobtype);
		if (present_jobtype) {
			builder.append(this.jobtype);
		}

		boolean present_education = isSetEducation();
		builder.append(present_education);
		if (present_education) {
			builder.append(this.education);
		}

		boolean present_nativeplace = isSetNativeplace();
		builder.append(present_nativeplace);
		if (present_nativeplace) {
			builder.append(this.nativeplace);
		}

		boolean present_postcode = isSetPostcode();
		builder.append(present_postcode);
		if (present_postcode) {
			builder.append(this.postcode);
		}

		boolean present_age = isSetAge();
		builder.append(present_age);
		if (present_age) {
			builder.append(this.age);
		}

		boolean present_bloodtype = isSetBloodtype();
		builder.append(present_bloodtype);
		if (present_bloodtype) {
			builder.append(this.bloodtype);
		}

		boolean present_sex = isSetSex();
		builder.append(present_sex);
		if (present_sex) {
			builder.append(this.sex);
		}

		boolean present_province = isSetProvince();
		builder.append(present_province);
		if (present_province) {
			builder.append(this.province);
		}

		boolean present_constellation = isSetConstellation();
		builder.append(present_constellation);
		if (present_constellation) {
			builder.append(this.constellation);
		}

		boolean present_zodiac = isSetZodiac();
		builder.append(present_zodiac);
		if (present_zodiac) {
			builder.append(this.zodiac);
		}

		boolean present_hometel = isSetHometel();
		builder.append(present_hometel);
		if (present_hometel) {
			builder.append(this.hometel);
		}

		boolean present_graduateschoole = isSetGraduateschoole();
		builder.append(present_graduateschoole);
		if (present_graduateschoole) {
			builder.append(this.graduateschoole);
		}

		boolean present_specialty = isSetSpecialty();
		builder.append(present_specialty);
		if (present_specialty) {
			builder.append(this.specialty);
		}

		boolean present_qq = isSetQq();
		builder.append(present_qq);
		if (present_qq) {
			builder.append(this.qq);
		}

		boolean present_msn = isSetMsn();
		builder.append(present_msn);
		if (present_msn) {
			builder.append(this.msn);
		}

		boolean present_department = isSetDepartment();
		builder.append(present_department);
		if (present_department) {
			builder.append(this.department);
		}

		boolean present_technicalpost = isSetTechnicalpost();
		builder.append(present_technicalpost);
		if (present_technicalpost) {
			builder.append(this.technicalpost);
		}

		boolean present_favourite = isSetFavourite();
		builder.append(present_favourite);
		if (present_favourite) {
			builder.append(this.favourite);
		}

		boolean present_strongsuit = isSetStrongsuit();
		builder.append(present_strongsuit);
		if (present_strongsuit) {
			builder.append(this.strongsuit);
		}

		boolean present_idiograph = isSetIdiograph();
		builder.append(present_idiograph);
		if (present_idiograph) {
			builder.append(this.idiograph);
		}

		boolean present_signature = isSetSignature();
		builder.append(present_signature);
		if (present_signature) {
			builder.append(this.signature);
		}

		// Returns the running total. Equal objects give the same number, but unequal objects can
		// still collide.
		return builder.toHashCode();
	}

	/**
	 * Compares fields in id order, and the first field that differs decides. For each field, unset
	 * sorts before set (false before true), and two set values compare by String ordering.
	 * Example: with equal usernames, an object without creditid compares below one that has it,
	 * giving a negative result. other must not be null.
	 */
	public int compareTo(FullUserInfo other) {
		// When the classes differ, for instance with a subclass, ordering falls back to the class
		// names.
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}

		// Holds the result of the latest step. Each step returns at once when it is nonzero, so
		// only the first difference counts.
		int lastComparison = 0;

		// Boolean.compareTo gives 1 when this side is set and the other is not, and -1 in the
		// reverse case. For example, an unset username sorts below a set one.
		lastComparison = Boolean.valueOf(isSetUsername()).compareTo(
				Boolean.valueOf(other.isSetUsername()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		// Both sides are known to be set here, because the presence comparison above returned 0.
		if (isSetUsername()) {
			// For two Strings this comes down to String.compareTo, which orders by UTF-16 code
			// units. For example "B" sorts before "a", since 66 is less than 97.
			lastComparison = TBaseHelper.compareTo(this.username,
					other.username);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetCreditid()).compareTo(
				Boolean.valueOf(other.isSetCreditid()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		// Example: equal usernames, then creditid "a" here and "b" there. Presence gives 0, the
		// text gives a negative value, and that is returned before tel is looked at.
		if (isSetCreditid()) {
			lastComparison = TBaseHelper.compareTo(this.creditid,
					other.creditid);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetTel()).compareTo(
				Boolean.valueOf(other.isSetTel()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetTel()) {
			lastComparison = TBaseHelper.compareTo(this.tel, other.tel);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetCorpname()).compareTo(
				Boolean.valueOf(other.isSetCorpname()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetCorpname()) {
			lastComparison = TBaseHelper.compareTo(this.corpname,
					other.corpname);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetRelperson()).compareTo(
				Boolean.valueOf(other.isSetRelperson()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetRelperson()) {
			lastComparison = TBaseHelper.compareTo(this.relperson,
					other.relperson);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetFax()).compareTo(
				Boolean.valueOf(other.isSetFax()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetFax()) {
			lastComparison = TBaseHelper.compareTo(this.fax, other.fax);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetUserdesc()).compareTo(
				Boolean.valueOf(other.isSetUserdesc()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetUserdesc()) {
			lastComparison = TBaseHelper.compareTo(this.userdesc,
					other.userdesc);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetAddress()).compareTo(
				Boolean.valueOf(other.isSetAddress()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetAddress()) {
			lastComparison = TBaseHelper.compareTo(this.address,
					other.address);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetBirthday()).compareTo(
				Boolean.valueOf(other.isSetBirthday()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetBirthday()) {
			lastComparison = TBaseHelper.compareTo(this.birthday,
					other.birthday);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetCity()).compareTo(
				Boolean.valueOf(other.isSetCity()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetCity()) {
			lastComparison = TBaseHelper.compareTo(this.city, other.city);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetCountry()).compareTo(
				Boolean.valueOf(other.isSetCountry()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetCountry()) {
			lastComparison = TBaseHelper.compareTo(this.country,
					other.country);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetCredentialnum()).compareTo(
				Boolean.valueOf(other.isSetCredentialnum()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetCredentialnum()) {
			lastComparison = TBaseHelper.compareTo(this.credentialnum,
					other.credentialnum);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetCredentialtype()).compareTo(
				Boolean.valueOf(other.isSetCredentialtype()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetCredentialtype()) {
			lastComparison = TBaseHelper.compareTo(this.credentialtype,
					other.credentialtype);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetHeight()).compareTo(
				Boolean.valueOf(other.isSetHeight()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetHeight()) {
			lastComparison = TBaseHelper.compareTo(this.height,
					other.height);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetJobposition()).compareTo(
				Boolean.valueOf(other.isSetJobposition()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetJobposition()) {
			lastComparison = TBaseHelper.compareTo(this.jobposition,
					other.jobposition);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetJobtype()).compareTo(
				Boolean.valueOf(other.isSetJobtype()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetJobtype()) {
			lastComparison = TBaseHelper.compareTo(this.jobtype,
					other.jobtype);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetEducation()).compareTo(
				Boolean.valueOf(other.isSetEducation()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetEducation()) {
			lastComparison = TBaseHelper.compareTo(this.education,
					other.education);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetNativeplace()).compareTo(
				Boolean.valueOf(other.isSetNativeplace()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetNativeplace()) {
			lastComparison = TBaseHelper.compareTo(this.nativeplace,
					other.nativeplace);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetPostcode()).compareTo(
				Boolean.valueOf(other.isSetPostcode()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPostcode()) {
			lastComparison = TBaseHelper.compareTo(this.postcode,
					other.postcode);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetAge()).compareTo(
				Boolean.valueOf(other.isSetAge()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetAge()) {
			// Text ordering: "9" compares above "10" because '9' is greater than '1'. Code that
			// needs numeric order must parse the values itself.
			lastComparison = TBaseHelper.compareTo(this.age, other.age);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetBloodtype()).compareTo(
				Boolean.valueOf(other.isSetBloodtype()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetBloodtype()) {
			lastComparison = TBaseHelper.compareTo(this.bloodtype,
					other.bloodtype);

			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetSex()).compareTo(
				Boolean.valueOf(other.isSetSex()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetSex()) {
			lastComparison = TBaseHelper.compareTo(this.sex, other.sex);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}

		lastComparison = Boolean.valueOf(isSetProvince()).compareTo(
				Boolean.valueOf(other.isSetProvince()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetProvince()) {
			lastComparison = TBaseHelper.compareTo(this.province,
					other.province);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetConstellation()).compareTo(
				Boolean.valueOf(other.isSetConstellation()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetConstellation()) {
			lastComparison = TBaseHelper.compareTo(this.constellation,
					other.constellation);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetZodiac()).compareTo(
				Boolean.valueOf(other.isSetZodiac()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetZodiac()) {
			lastComparison = TBaseHelper.compareTo(this.zodiac,
					other.zodiac);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetHometel()).compareTo(
				Boolean.valueOf(other.isSetHometel()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetHometel()) {
			lastComparison = TBaseHelper.compareTo(this.hometel,
					other.hometel);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetGraduateschoole()).compareTo(
				Boolean.valueOf(other.isSetGraduateschoole()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetGraduateschoole()) {
			lastComparison = TBaseHelper.compareTo(this.graduateschoole,
					other.graduateschoole);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetSpecialty()).compareTo(
				Boolean.valueOf(other.isSetSpecialty()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetSpecialty()) {
			lastComparison = TBaseHelper.compareTo(this.specialty,
					other.specialty);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetQq()).compareTo(
				Boolean.valueOf(other.isSetQq()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetQq()) {
			lastComparison = TBaseHelper.compareTo(this.qq, other.qq);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetMsn()).compareTo(
				Boolean.valueOf(other.isSetMsn()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetMsn()) {
			lastComparison = TBaseHelper.compareTo(this.msn, other.msn);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetDepartment()).compareTo(
				Boolean.valueOf(other.isSetDepartment()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetDepartment()) {
			lastComparison = TBaseHelper.compareTo(this.department,
					other.department);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetTechnicalpost()).compareTo(
				Boolean.valueOf(other.isSetTechnicalpost()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetTechnicalpost()) {
			lastComparison = TBaseHelper.compareTo(this.technicalpost,
					other.technicalpost);

			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetFavourite()).compareTo(
				Boolean.valueOf(other.isSetFavourite()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetFavourite()) {
			lastComparison = TBaseHelper.compareTo(this.favourite,
					other.favourite);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetStrongsuit()).compareTo(
				Boolean.valueOf(other.isSetStrongsuit()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetStrongsuit()) {
			lastComparison = TBaseHelper.compareTo(this.strongsuit,
					other.strongsuit);

			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetIdiograph()).compareTo(
				Boolean.valueOf(other.isSetIdiograph()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetIdiograph()) {
			lastComparison = TBaseHelper.compareTo(this.idiograph,
					other.idiograph);

			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetSignature()).compareTo(
				Boolean.valueOf(other.isSetSignature()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetSignature()) {
			lastComparison = TBaseHelper.compareTo(this.signature,
					other.signature);

			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		// Zero only when every field has the same presence and equal text, which is exactly when
		// equals returns true, so the ordering is consistent with equals.
		return 0;
	}

	/**
	 * Returns null for unknown ids, the same as findByThriftId.
	 */
	public _Fields fieldForId(int fieldId) {
		return _Fields.findByThriftId(fieldId);
	}

	/**
	 * Picks the scheme from the protocol's scheme class. Only StandardScheme and TupleScheme are
	 * registered, in the static block. A protocol reporting any other class makes the map lookup
	 * return null, and this line then throws NullPointerException.
	 */
	public void read(TProtocol iprot) throws TException {
		schemes.get(iprot.getScheme()).getScheme().read(
				iprot, this);
	}

	/**
	 * Uses the same dispatch as read. The standard scheme validates before writing; the tuple
	 * scheme does not.
	 */
	public void write(TProtocol oprot) throws TException {
		// A TTupleProtocol reports TupleScheme and gets the positional writer. The binary and
		// compact protocols report StandardScheme and get the tagged writer.
		schemes.get(oprot.getScheme()).getScheme().write(
				oprot, this);
	}

	/**
	 * Username is always printed, shown as "null" when unset; optional fields appear only when
	 * set. Example: username "u1" with only tel "123" set prints FullUserInfo(username:u1,
	 * tel:123). Values are printed in full, including credential and contact fields, so the text
	 * carries every value the object holds.
	 */
	public String toString() {
		// Starts with the struct name. Fields follow in id order and a closing parenthesis ends
		// the text.
		StringBuilder sb = new StringBuilder("FullUserInfo(");
		boolean first = true;

		sb.append("username:");
		if (this.username == null) {
			sb.append("null");
		} else {
			sb.append(this.username);
		}
		// Username always comes first, so every optional field printed below gets the ", "
		// separator.
		first = false;
		// Example: username "u1" and creditid "c" with nothing else set gives
		// FullUserInfo(username:u1, creditid:c).
		if (isSetCreditid()) {
			if (!first)
				sb.append(", ");
			sb.append("creditid:");
			if (this.creditid == null) {
				sb.append("null");
			} else {
				sb.append(this.creditid);
			}
			first = false;
		}
		if (isSetTel()) {
			if (!first)
				sb.append(", ");
			sb.append("tel:");
			if (this.tel == null) {
				sb.append("null");
			} else {
				sb.append(this.tel);
			}
			first = false;
		}
		if (isSetCorpname()) {
			if (!first)
				sb.append(", ");
			sb.append("corpname:");
			if (this.corpname == null) {
				sb.append("null");
			} else {
				sb.append(this.corpname);
			}
			first = false;
		}
		if (isSetRelperson()) {
			if (!first)
				sb.append(", ");
			sb.append("relperson:");
			if (this.relperson == null) {
				sb.append("null");
			} else {
				sb.append(this.relperson);
			}
			first = false;
		}
		if (isSetFax()) {
			if (!first)
				sb.append(", ");
			sb.append("fax:");
			if (this.fax == null) {
				sb.append("null");
			} else {
				sb.append(this.fax);
			}
			first = false;
		}
		if (isSetUserdesc()) {
			if (!first)
				sb.append(", ");
			sb.append("userdesc:");
			if (this.userdesc == null) {
				sb.append("null");
			} else {
				sb.append(this.userdesc);
			}
			first = false;
		}
		if (isSetAddress()) {
			if (!first)
				sb.append(", ");
			sb.append("address:");
			if (this.address == null) {
				sb.append("null");
			} else {
				sb.append(this.address);
			}
			first = false;
		}
		if (isSetBirthday()) {
			if (!first)
				sb.append(", ");
			sb.append("birthday:");
			if (this.birthday == null) {
				sb.append("null");
			} else {
				sb.append(this.birthday);
			}
			first = false;
		}
		if (isSetCity()) {
			if (!first)
				sb.append(", ");
			sb.append("city:");
			if (this.city == null) {
				sb.append("null");
			} else {
				sb.append(this.city);
			}
			first = false;
		}
		// Values are appended raw. A value that contains ", " or ":" makes the output ambiguous to
		// parse, so the text is meant for reading, not for round trips.
		if (isSetCountry()) {
			if (!first)
				sb.append(", ");
			sb.append("country:");
			if (this.country == null) {
				sb.append("null");
			} else {
				sb.append(this.country);
			}
			first = false;
		}
		if (isSetCredentialnum()) {
			if (!first)
				sb.append(", ");
			sb.append("credentialnum:");
			if (this.credentialnum == null) {
				sb.append("null");
			} else {
				sb.append(this.credentialnum);
			}
			first = false;
		}
		if (isSetCredentialtype()) {
			if (!first)
				sb.append(", ");
			sb.append("credentialtype:");
			if (this.credentialtype == null) {
				sb.append("null");
			} else {
				sb.append(this.credentialtype);
			}
			first = false;
		}
		if (isSetHeight()) {
			if (!first)
				sb.append(", ");
			sb.append("height:");
			if (this.height == null) {
				sb.append("null");
			} else {
				sb.append(this.height);
			}
			first = false;
		}
		if (isSetJobposition()) {
			if (!first)
				sb.append(", ");
			sb.append("jobposition:");
			if (this.jobposition == null) {
				sb.append("null");
			} else {
				sb.append(this.jobposition);
			}
			first = false;
		}
		if (isSetJobtype()) {
			if (!first)
				sb.append(", ");
			sb.append("jobtype:");
			if (this.jobtype == null) {
				sb.append("null");
			} else {
				sb.append(this.jobtype);
			}
			first = false;
		}
		if (isSetEducation()) {
			if (!first)
				sb.append(", ");
			sb.append("education:");
			if (this.education == null) {
				sb.append("null");
			} else {
				sb.append(this.education);
			}
			first = false;
		}
		if (isSetNativeplace()) {
			if (!first)
				sb.append(", ");
			sb.append("nativeplace:");
			if (this.nativeplace == null) {
				sb.append("null");
			} else {
				sb.append(this.nativeplace);
			}
			first = false;
		}
		if (isSetPostcode()) {
			if (!first)
				sb.append(", ");
			sb.append("postcode:");
			if (this.postcode == null) {
				sb.append("null");
			} else {
				sb.append(this.postcode);
			}
			first = false;
		}
		if (isSetAge()) {
			if (!first)
				sb.append(", ");
			sb.append("age:");
			if (this.age == null) {
				sb.append("null");
			} else {
				sb.append(this.age);
			}
			first = false;
		}
		if (isSetBloodtype()) {
			if (!first)
				sb.append(", ");
			sb.append("bloodtype:");
			if (this.bloodtype == null) {
				sb.append("null");
			} else {
				sb.append(this.bloodtype);
			}
			first = false;
		}
		if (isSetSex()) {
			if (!first)
				sb.append(", ");
			sb.append("sex:");
			if (this.sex == null) {
				sb.append("null");
			} else {
				sb.append(this.sex);
			}
			first = false;
		}
		if (isSetProvince()) {
			if (!first)
				sb.append(", ");
			sb.append("province:");
			if (this.province == null) {
				sb.append("null");
			} else {
				sb.append(this.province);
			}
			first = false;
		}
		if (isSetConstellation()) {
			if (!first)
				sb.append(", ");
			sb.append("constellation:");
			if (this.constellation == null) {
				sb.append("null");
			} else {
				sb.append(this.constellation);
			}
			first = false;
		}
		if (isSetZodiac()) {
			if (!first)
				sb.append(", ");
			sb.append("zodiac:");
			if (this.zodiac == null) {
				sb.append("null");
			} else {
				sb.append(this.zodiac);
			}
			first = false;
		}
		if (isSetHometel()) {
			if (!first)
				sb.append(", ");
			sb.append("hometel:");
			if (this.hometel == null) {
				sb.append("null");
			} else {
				sb.append(this.hometel);
			}
			first = false;
		}
		if (isSetGraduateschoole()) {
			if (!first)
				sb.append(", ");
			sb.append("graduateschoole:");
			if (this.graduateschoole == null) {
				sb.append("null");
			} else {
				sb.append(this.graduateschoole);
			}
			first = false;
		}
		if (isSetSpecialty()) {
			if (!first)
				sb.append(", ");
			sb.append("specialty:");
			if (this.specialty == null) {
				sb.append("null");
			} else {
				sb.append(this.specialty);
			}
			first = false;
		}
		if (isSetQq()) {
			if (!first)
				sb.append(", ");
			sb.append("qq:");
			if (this.qq == null) {
				sb.append("null");
			} else {
				sb.append(this.qq);
			}
			first = false;
		}
		if (isSetMsn()) {
			if (!first)
				sb.append(", ");
			sb.append("msn:");
			if (this.msn == null) {
				sb.append("null");
			} else {
				sb.append(this.msn);
			}
			first = false;
		}
		if (isSetDepartment()) {
			if (!first)
				sb.append(", ");
			sb.append("department:");
			if (this.department == null) {
				sb.append("null");
			} else {
				sb.append(this.department);
			}
			first = false;
		}
		if (isSetTechnicalpost()) {
			if (!first)
				sb.append(", ");
			sb.append("technicalpost:");
			if (this.technicalpost == null) {
				sb.append("null");
			} else {
				sb.append(this.technicalpost);
			}
			first = false;
		}
		if (isSetFavourite()) {
			if (!first)
				sb.append(", ");
			sb.append("favourite:");
			if (this.favourite == null) {
				sb.append("null");
			} else {
				sb.append(this.favourite);
			}
			first = false;
		}
		if (isSetStrongsuit()) {
			if (!first)
				sb.append(", ");
			sb.append("strongsuit:");
			if (this.strongsuit == null) {
				sb.append("null");
			} else {
				sb.append(this.strongsuit);
			}
			first = false;
		}
		if (isSetIdiograph()) {
			if (!first)
				sb.append(", ");
			sb.append("idiograph:");
			if (this.idiograph == null) {
				sb.append("null");
			} else {
				sb.append(this.idiograph);
			}
			first = false;
		}
		if (isSetSignature()) {
			if (!first)
				sb.append(", ");
			sb.append("signature:");
			if (this.signature == null) {
				sb.append("null");
			} else {
				sb.append(this.signature);
			}
			first = false;
		}
		// Closes the text after the last field, so the output always ends with ")" even when only
		// username is printed.
		sb.append(")");
		return sb.toString();
	}

	/**
	 * Checks only username; optional fields are never checked. The message embeds toString, so the
	 * whole content of the object ends up in the exception text.
	 */
	public void validate() throws TException {
		// Only null fails, so an empty username passes. Both the standard reader and the standard
		// writer call this method.
		if (this.username == null)
			throw new TProtocolException(
					"Required field 'username' was not present! Struct: "
							+ toString());
	}

	/**
	 * Java serialization is routed through the Thrift compact protocol instead of default field
	 * serialization. The compact protocol selects the standard scheme, so validate runs and an
	 * object without username cannot be serialized. A TException is wrapped in IOException, the
	 * exception type the object stream expects.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		try {
			// TIOStreamTransport writes straight into the ObjectOutputStream, so the compact bytes
			// sit inside the Java serialization stream in place of default field data.
			write(new TCompactProtocol(new TIOStreamTransport(out)));
		} catch (TException te) {
			throw new IOException(te);
		}
	}

	/**
	 * Mirrors writeObject, so the bytes must be what writeObject produced. Deserialization runs
	 * none of this class's constructors or field initializers, so every String field starts null
	 * and only fields present in the stream get values. A missing username surfaces as an
	 * IOException wrapping the validation failure.
	 */
	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		try {
			// Reads from the position writeObject wrote to. The compact protocol reports
			// StandardScheme, so the tagged reader runs and then validate.
			read(new TCompactProtocol(new TIOStreamTransport(in)));
		} catch (TException te) {
			throw new IOException(te);
		}
	}

	static {
		// The standard scheme serves tagged protocols such as binary and compact.
		schemes.put(StandardScheme.class, new FullUserInfoStandardSchemeFactory());

		// The tuple scheme serves only TTupleProtocol, whose scheme class is TupleScheme.
		schemes.put(TupleScheme.class, new FullUserInfoTupleSchemeFactory());

		// An EnumMap keeps entries in _Fields declaration order, which is also id order.
		Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(
				_Fields.class);
		// Username is required and every field is a string. Every other entry is optional, matching
		// the optionals list and validate.
		tmpMap.put(_Fields.USERNAME, new org.apache.thrift.meta_data.FieldMetaData(
				"username", TFieldRequirementType.REQUIRED,
				new org.apache.thrift.meta_data.FieldValueMetaData(TType.STRING)));

		// Each optional entry pairs the wire name with OPTIONAL and a string value type. Key, name
		// and requirement must match the _Fields constant and the optionals list.
		tmpMap.put(_Fields.CREDITID, new org.apache.thrift.meta_data.FieldMetaData(
				"creditid", TFieldRequirementType.OPTIONAL,
				new org.apache.thrift.meta_data.FieldValueMetaData(TType.STRING)));

		tmpMap.put(_Fields.TEL, new org.apache.thrift.meta_data.FieldMetaData("tel",
				TFieldRequirementType.OPTIONAL,
				new org.apache.thrift.meta_data.FieldValueMetaData(TType.STRING)));

		tmpMap.put(_Fields.CORPNAME, new org.apache.thrift.meta_data.FieldMetaData(
				"corpname", TFieldRequirementType.OPTIONAL,
				new org.apache.thrift.meta_data.FieldValueMetaData(TType.STRING)));

		tmpMap.put(_Fields.RELPERSON,
				new org.apache.thrift.meta_data.FieldMetaData("relperson", TFieldRequirementType.OPTIONAL,
						new org.apache.thrift.meta_data.FieldValueMetaData(
								TType.STRING)));

		tmpMap.put(_Fields.FAX, new org.apache.thrift.meta_data.FieldMetaData("fax",
				TFieldRequirementType.OPTIONAL,
				new org.apache.thrift.meta_data.FieldValueMetaData(TType.STRING)));

		tmpMap.put(_Fields.USERDESC, new org.apache.thrift.meta_data.FieldMetaData(
				"userdesc", TFieldRequirementType.OPTIONAL,
				new org.apache.thrift.meta_data.FieldValueMetaData(TType.STRING)));

		tmpMap.put(_Fields.ADDRESS, new org.apache.thrift.meta_data.FieldMetaData(
				"address", TFieldRequirementType.OPTIONAL,
				new org.apache.thrift.meta_data.FieldValueMetaData(TType.STRING)));

		tmpMap.put(_Fields.BIRTHDAY, new org.apache.thrift.meta_data.FieldMetaData(
				"birthday", TFieldRequirementType.OPTIONAL,
				new org.apache.thrift.meta_data.FieldValueMetaData(TType.STRING)));

		tmpMap.put(_Fields.CITY, new org.apache.thrift.meta_data.FieldMetaData(
				"city", TFieldRequirementType.OPTIONAL,
				new org.apache.thrift.meta_data.FieldValueMetaData(TType.STRING)));

		tmpMap.put(_Fields.COUNTRY, new org.apache.thrift.meta_data.FieldMetaData(
				"country", TFieldRequirementType.OPTIONAL,
				new org.apache.thrift.meta_data.FieldValueMetaData(TType.STRING)));

		// Same shape as every other optional entry. Only the username entry differs, in being
		// REQUIRED.
		tmpMap.put(_Fields.CREDENTIALNUM,
				new org.apache.thrift.meta_data.FieldMetaData("credentialnum",
						TFieldRequirementType.OPTIONAL,
						new org.apache.thrift.meta_data.FieldValueMetaData(
								TType.STRING)));

		tmpMap.put(_Fields.CREDENTIALTYPE,
				new org.apache.thrift.meta_data.FieldMetaData("credentialtype",
						TFieldRequirementType.OPTIONAL,
						new org.apache.thrift.meta_data.FieldValueMetaData(
								TType.STRING)));

		tmpMap.put(_Fields.HEIGHT, new org.apache.thrift.meta_data.FieldMetaData(
				"height", TFieldRequirementType.OPTIONAL,
				new org.apache.thrift.meta_data.FieldValueMetaData(TType.STRING)));

		tmpMap.put(_Fields.JOBPOSITION,
				new org.apache.thrift.meta_data.FieldMetaData("jobposition",
						TFieldRequirementType.OPTIONAL,
						new org.apache.thrift.meta_data.FieldValueMetaData(
								TType.STRING)));

		tmpMap.put(_Fields.JOBTYPE, new org.apache.thrift.meta_data.FieldMetaData(
				"jobtype", TFieldRequirementType.OPTIONAL,
				new org.apache.thrift.meta_data.FieldValueMetaData(TType.STRING)));

		tmpMap.put(_Fields.EDUCATION,
				new org.apache.thrift.meta_data.FieldMetaData("education",
						TFieldRequirementType.OPTIONAL,
						new org.apache.thrift.meta_data.FieldValueMetaData(
								TType.STRING)));

		tmpMap.put(_Fields.NATIVEPLACE,
				new org.apache.thrift.meta_data.FieldMetaData("nativeplace",
						TFieldRequirementType.OPTIONAL,
						new org.apache.thrift.meta_data.FieldValueMetaData(
								TType.STRING)));

		tmpMap.put(_Fields.POSTCODE, new org.apache.thrift.meta_data.FieldMetaData(
				"postcode", TFieldRequirementType.OPTIONAL,
				new org.apache.thrift.meta_data.FieldValueMetaData(TType.STRING)));

		tmpMap.put(_Fields.AGE, new org.apache.thrift.meta_data.FieldMetaData(
				"age", TFieldRequirementType.OPTIONAL,
				new org.apache.thrift.meta_data.FieldValueMetaData(TType.STRING)));

		tmpMap.put(_Fields.BLOODTYPE, new org.apache.thrift.meta_data.FieldMetaData(
				"bloodtype", TFieldRequirementType.OPTIONAL,
				new org.apache.thrift.meta_data.FieldValueMetaData(TType.STRING)));

		tmpMap.put(_Fields.SEX, new org.apache.thrift.meta_data.FieldMetaData(
				"sex", TFieldRequirementType.OPTIONAL,
				new org.apache.thrift.meta_data.FieldValueMetaData(TType.STRING)));

		tmpMap.put(_Fields.PROVINCE,
				new org.apache.thrift.meta_data.FieldMetaData("province", TFieldRequirementType.OPTIONAL,
						new org.apache.thrift.meta_data.FieldValueMetaData(
								TType.STRING)));

		tmpMap.put(_Fields.CONSTELLATION,
				new org.apache.thrift.meta_data.FieldMetaData("constellation",
						TFieldRequirementType.OPTIONAL,
						new org.apache.thrift.meta_data.FieldValueMetaData(
								TType.STRING)));

		tmpMap.put(_Fields.ZODIAC,
				new org.apache.thrift.meta_data.FieldMetaData("zodiac", TFieldRequirementType.OPTIONAL,
						new org.apache.thrift.meta_data.FieldValueMetaData(
								TType.STRING)));

		tmpMap.put(_Fields.HOMETEL,
				new org.apache.thrift.meta_data.FieldMetaData("hometel", TFieldRequirementType.OPTIONAL,
						new org.apache.thrift.meta_data.FieldValueMetaData(
								TType.STRING)));

		tmpMap.put(_Fields.GRADUATESCHOOLE,
				new org.apache.thrift.meta_data.FieldMetaData("graduateschoole",
						TFieldRequirementType.OPTIONAL,
						new org.apache.thrift.meta_data.FieldValueMetaData(
								TType.STRING)));

		tmpMap.put(_Fields.SPECIALTY,
				new org.apache.thrift.meta_data.FieldMetaData("specialty",
						TFieldRequirementType.OPTIONAL,
						new org.apache.thrift.meta_data.FieldValueMetaData(
								TType.STRING)));

		tmpMap.put(_Fields.QQ, new org.apache.thrift.meta_data.FieldMetaData("qq",
				TFieldRequirementType.OPTIONAL,
				new org.apache.thrift.meta_data.FieldValueMetaData(TType.STRING)));

		tmpMap.put(_Fields.MSN, new org.apache.thrift.meta_data.FieldMetaData("msn",
				TFieldRequirementType.OPTIONAL,
				new org.apache.thrift.meta_data.FieldValueMetaData(TType.STRING)));

		tmpMap.put(_Fields.DEPARTMENT,
				new org.apache.thrift.meta_data.FieldMetaData("department",
						TFieldRequirementType.OPTIONAL,
						new org.apache.thrift.meta_data.FieldValueMetaData(
								TType.STRING)));

		tmpMap.put(_Fields.TECHNICALPOST,
				new org.apache.thrift.meta_data.FieldMetaData("technicalpost",
						TFieldRequirementType.OPTIONAL,
						new org.apache.thrift.meta_data.FieldValueMetaData(
								TType.STRING)));

		tmpMap.put(_Fields.FAVOURITE,
				new org.apache.thrift.meta_data.FieldMetaData("favourite",
						TFieldRequirementType.OPTIONAL,
						new org.apache.thrift.meta_data.FieldValueMetaData(
								TType.STRING)));

		tmpMap.put(_Fields.STRONGSUIT,
				new org.apache.thrift.meta_data.FieldMetaData("strongsuit",
						TFieldRequirementType.OPTIONAL,
						new org.apache.thrift.meta_data.FieldValueMetaData(
								TType.STRING)));

		tmpMap.put(_Fields.IDIOGRAPH,
				new org.apache.thrift.meta_data.FieldMetaData("idiograph",
						TFieldRequirementType.OPTIONAL,
						new org.apache.thrift.meta_data.FieldValueMetaData(
								TType.STRING)));

		// Last of 36 entries. The map then holds exactly one entry per _Fields constant, in id
		// order.
		tmpMap.put(_Fields.SIGNATURE,
				new org.apache.thrift.meta_data.FieldMetaData("signature",
						TFieldRequirementType.OPTIONAL,
						new org.apache.thrift.meta_data.FieldValueMetaData(
								TType.STRING)));

		// The backing map is local to this block, so the unmodifiable view cannot be changed by
		// anyone.
		metaDataMap = Collections.unmodifiableMap(tmpMap);

		// Registers the map so FieldMetaData.getStructMetaDataMap(FullUserInfo.class) can find it
		// by class.
		FieldMetaData.addStructMetaDataMap(FullUserInfo.class, metaDataMap);
	}

	/**
	 * Returns a new scheme on each call. The scheme has no fields, so instances are
	 * interchangeable.
	 */
	private static class FullUserInfoStandardSchemeFactory implements
			SchemeFactory {
		/**
		 * The schemes map calls this on every read and write, so each call to FullUserInfo.read or
		 * write creates one scheme object.
		 */
		public FullUserInfo.FullUserInfoStandardScheme getScheme() {
			return new FullUserInfo.FullUserInfoStandardScheme();
		}
	}

	/**
	 * Tagged layout: every field goes out with an id and type header, which lets readers skip ids
	 * they do not know. It serves every protocol that reports StandardScheme, including the
	 * compact protocol used by Java serialization.
	 */
	private static class FullUserInfoStandardScheme extends
			StandardScheme<FullUserInfo> {
		/**
		 * Reads tagged fields until the stop marker, in whatever order they arrive. Unknown ids,
		 * and known ids with an unexpected type, are skipped, so data from a peer with added or
		 * retyped fields can still be read. If an id appears twice, the later value wins. Fields
		 * absent from the stream are not cleared, so clear the object first when reusing it.
		 */
		public void read(TProtocol iprot, FullUserInfo struct)
				throws TException {
			// Consumes the struct header. The code does not check the returned struct name against
			// STRUCT_DESC.
			iprot.readStructBegin();
			while (true) {
				// Each pass reads one field header holding the id and wire type. Dispatch below
				// uses only the id and type, never the name.
				TField schemeField = iprot.readFieldBegin();
				// The protocol's stop marker ends the struct.
				if (schemeField.type == TType.STOP) {
					break;
				}
				// The case number is the field id and must equal the id in the matching descriptor
				// and _Fields constant.
				switch (schemeField.id) {
				case 1:
					// The value is read only when the declared type is a string.
					if (schemeField.type == TType.STRING) {
						// readString decodes the wire bytes into a new String and overwrites any
						// username the object already held.
						struct.username = iprot.readString();
						// Presence is the non-null value just assigned, so this call changes
						// nothing.
						struct.setUsernameIsSet(true);
					} else {
						// A username sent with the wrong type is skipped rather than rejected,
						// which leaves username unset. The validate call below then fails.
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				// Each optional field follows the same pattern as case 1: take the value only when
				// it is a string, otherwise skip it.
				case 2:
					if (schemeField.type == TType.STRING) {
						// Overwrites any creditid already in the object. A duplicate id 2 later in
						// the stream replaces this value again.
						struct.creditid = iprot.readString();
						struct.setCreditidIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				// Example: a header with id 3 and string type sets tel. Id 3 with an integer type
				// is skipped, and tel keeps whatever it held before.
				case 3:
					if (schemeField.type == TType.STRING) {
						struct.tel = iprot.readString();
						struct.setTelIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					// Each break ends a case, so one field is handled per loop pass before
					// readFieldEnd.
					break;
				case 4:
					if (schemeField.type == TType.STRING) {
						struct.corpname = iprot.readString();
						struct.setCorpnameIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 5:
					if (schemeField.type == TType.STRING) {
						struct.relperson = iprot.readString();
						struct.setRelpersonIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 6:
					if (schemeField.type == TType.STRING) {
						struct.fax = iprot.readString();
						struct.setFaxIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 7:
					if (schemeField.type == TType.STRING) {
						struct.userdesc = iprot.readString();
						struct.setUserdescIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 8:
					if (schemeField.type == TType.STRING) {
						struct.address = iprot.readString();
						struct.setAddressIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 9:
					if (schemeField.type == TType.STRING) {
						struct.birthday = iprot.readString();
						struct.setBirthdayIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 10:
					if (schemeField.type == TType.STRING) {
						struct.city = iprot.readString();
						struct.setCityIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 11:
					if (schemeField.type == TType.STRING) {
						struct.country = iprot.readString();
						struct.setCountryIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				// Id 12 fills credentialnum. A missing or skipped credentialnum is not an error,
				// since only username is validated after the loop.
				case 12:
					if (schemeField.type == TType.STRING) {
						struct.credentialnum = iprot.readString();
						struct.setCredentialnumIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 13:
					if (schemeField.type == TType.STRING) {
						struct.credentialtype = iprot.readString();
						struct.setCredentialtypeIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 14:
					if (schemeField.type == TType.STRING) {
						struct.height = iprot.readString();
						struct.setHeightIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 15:
					if (schemeField.type == TType.STRING) {
						struct.jobposition = iprot.readString();
						struct.setJobpositionIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 16:
					if (schemeField.type == TType.STRING) {
						struct.jobtype = iprot.readString();
						struct.setJobtypeIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 17:
					if (schemeField.type == TType.STRING) {
						struct.education = iprot.readString();
						struct.setEducationIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 18:
					if (schemeField.type == TType.STRING) {
						struct.nativeplace = iprot.readString();
						struct.setNativeplaceIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 19:
					if (schemeField.type == TType.STRING) {
						struct.postcode = iprot.readString();
						struct.setPostcodeIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				// Age arrives as a string like every field. A peer sending it as an integer type
				// has it skipped here, leaving age unset.
				case 20:
					if (schemeField.type == TType.STRING) {
						struct.age = iprot.readString();
						struct.setAgeIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 21:
					if (schemeField.type == TType.STRING) {
						struct.bloodtype = iprot.readString();
						struct.setBloodtypeIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 22:
					if (schemeField.type == TType.STRING) {
						struct.sex = iprot.readString();
						struct.setSexIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 23:
					if (schemeField.type == TType.STRING) {
						struct.province = iprot.readString();
						struct.setProvinceIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 24:
					if (schemeField.type == TType.STRING) {
						struct.constellation = iprot.readString();
						struct.setConstellationIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 25:
					if (schemeField.type == TType.STRING) {
						struct.zodiac = iprot.readString();
						struct.setZodiacIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 26:
					if (schemeField.type == TType.STRING) {
						struct.hometel = iprot.readString();
						struct.setHometelIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 27:
					if (schemeField.type == TType.STRING) {
						struct.graduateschoole = iprot.readString();
						struct.setGraduateschooleIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 28:
					if (schemeField.type == TType.STRING) {
						struct.specialty = iprot.readString();
						struct.setSpecialtyIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 29:
					if (schemeField.type == TType.STRING) {
						struct.qq = iprot.readString();
						struct.setQqIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 30:
					if (schemeField.type == TType.STRING) {
						struct.msn = iprot.readString();
						struct.setMsnIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 31:
					if (schemeField.type == TType.STRING) {
						struct.department = iprot.readString();
						struct.setDepartmentIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 32:
					if (schemeField.type == TType.STRING) {
						struct.technicalpost = iprot.readString();
						struct.setTechnicalpostIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 33:
					if (schemeField.type == TType.STRING) {
						struct.favourite = iprot.readString();
						struct.setFavouriteIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 34:
					if (schemeField.type == TType.STRING) {
						struct.strongsuit = iprot.readString();
						struct.setStrongsuitIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 35:
					if (schemeField.type == TType.STRING) {
						struct.idiograph = iprot.readString();
						struct.setIdiographIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				// Highest known id. Id 37 and above fall to the default case and are skipped.
				case 36:
					if (schemeField.type == TType.STRING) {
						struct.signature = iprot.readString();
						struct.setSignatureIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				// Ids outside 1..36 are skipped, so newer peers can add fields without breaking
				// this reader.
				default:
					TProtocolUtil.skip(iprot, schemeField.type);
				}
				// Called after every field, whether it was read or skipped, so the protocol stays
				// in step.
				iprot.readFieldEnd();
			}
			// Reached only after the stop marker ends the loop.
			iprot.readStructEnd();

			// Throws TProtocolException when username never arrived. The whole struct has already
			// been consumed at that point, so the stream is positioned past it.
			struct.validate();
		}

		/**
		 * Validates before writing anything. An object without username produces no output rather
		 * than a partial struct.
		 */
		public void write(TProtocol oprot, FullUserInfo struct)
				throws TException {
			struct.validate();

			// Writes the struct header named by STRUCT_DESC. The fields and the stop marker follow
			// before writeStructEnd.
			oprot.writeStructBegin(FullUserInfo.STRUCT_DESC);
			// Fields go out in ascending id order. Readers accept any order, but a fixed order
			// makes output for equal objects byte-identical.
			if (struct.username != null) {
				// Header, value, footer: writeFieldBegin sends id 1 with string type, then the
				// text, then the field end. validate above has already made sure the value is
				// non-null.
				oprot.writeFieldBegin(FullUserInfo.USERNAME_FIELD_DESC);
				oprot.writeString(struct.username);
				oprot.writeFieldEnd();
			}
			// Presence is nullness, so both tests are the same check. A null optional field is
			// simply omitted from the output.
			if ((struct.creditid != null) && (struct.isSetCreditid())) {
				oprot.writeFieldBegin(FullUserInfo.CREDITID_FIELD_DESC);
				oprot.writeString(struct.creditid);
				oprot.writeFieldEnd();
			}
			if ((struct.tel != null) && (struct.isSetTel())) {
				oprot.writeFieldBegin(FullUserInfo.TEL_FIELD_DESC);
				oprot.writeString(struct.tel);
				oprot.writeFieldEnd();
			}
			if ((struct.corpname != null) && (struct.isSetCorpname())) {
				oprot.writeFieldBegin(FullUserInfo.CORPNAME_FIELD_DESC);
				oprot.writeString(struct.corpname);
				oprot.writeFieldEnd();
			}
			if ((struct.relperson != null) && (struct.isSetRelperson())) {
				oprot.writeFieldBegin(FullUserInfo.RELPERSON_FIELD_DESC);
				oprot.writeString(struct.relperson);
				oprot.writeFieldEnd();
			}
			if ((struct.fax != null) && (struct.isSetFax())) {
				oprot.writeFieldBegin(FullUserInfo.FAX_FIELD_DESC);
				oprot.writeString(struct.fax);
				oprot.writeFieldEnd();
			}
			if ((struct.userdesc != null) && (struct.isSetUserdesc())) {
				oprot.writeFieldBegin(FullUserInfo.USERDESC_FIELD_DESC);
				oprot.writeString(struct.userdesc);
				oprot.writeFieldEnd();
			}
			if ((struct.address != null) && (struct.isSetAddress())) {
				oprot.writeFieldBegin(FullUserInfo.ADDRESS_FIELD_DESC);
				oprot.writeString(struct.address);
				oprot.writeFieldEnd();
			}
			if ((struct.birthday != null) && (struct.isSetBirthday())) {
				oprot.writeFieldBegin(FullUserInfo.BIRTHDAY_FIELD_DESC);
				oprot.writeString(struct.birthday);
				oprot.writeFieldEnd();
			}
			if ((struct.city != null) && (struct.isSetCity())) {
				oprot.writeFieldBegin(FullUserInfo.CITY_FIELD_DESC);
				oprot.writeString(struct.city);
				oprot.writeFieldEnd();
			}
			if ((struct.country != null) && (struct.isSetCountry())) {
				oprot.writeFieldBegin(FullUserInfo.COUNTRY_FIELD_DESC);
				oprot.writeString(struct.country);
				oprot.writeFieldEnd();
			}
			// Same guard as every optional field. When credentialnum is null, neither its header
			// nor its value is written.
			if ((struct.credentialnum != null)
					&& (struct.isSetCredentialnum())) {
				oprot.writeFieldBegin(FullUserInfo.CREDENTIALNUM_FIELD_DESC);
				oprot.writeString(struct.credentialnum);
				oprot.writeFieldEnd();
			}
			if ((struct.credentialtype != null)
					&& (struct.isSetCredentialtype())) {
				oprot.writeFieldBegin(FullUserInfo.CREDENTIALTYPE_FIELD_DESC);
				oprot.writeString(struct.credentialtype);
				oprot.writeFieldEnd();
			}
			if ((struct.height != null) && (struct.isSetHeight())) {
				oprot.writeFieldBegin(FullUserInfo.HEIGHT_FIELD_DESC);
				oprot.writeString(struct.height);
				oprot.writeFieldEnd();
			}
			if ((struct.jobposition != null) && (struct.isSetJobposition())) {
				oprot.writeFieldBegin(FullUserInfo.JOBPOSITION_FIELD_DESC);
				oprot.writeString(struct.jobposition);
				oprot.writeFieldEnd();
			}
			if ((struct.jobtype != null) && (struct.isSetJobtype())) {
				oprot.writeFieldBegin(FullUserInfo.JOBTYPE_FIELD_DESC);
				oprot.writeString(struct.jobtype);
				oprot.writeFieldEnd();
			}
			if ((struct.education != null) && (struct.isSetEducation())) {
				oprot.writeFieldBegin(FullUserInfo.EDUCATION_FIELD_DESC);
				oprot.writeString(struct.education);
				oprot.writeFieldEnd();
			}
			if ((struct.nativeplace != null) && (struct.isSetNativeplace())) {
				oprot.writeFieldBegin(FullUserInfo.NATIVEPLACE_FIELD_DESC);
				oprot.writeString(struct.nativeplace);
				oprot.writeFieldEnd();
			}
			if ((struct.postcode != null) && (struct.isSetPostcode())) {
				oprot.writeFieldBegin(FullUserInfo.POSTCODE_FIELD_DESC);
				oprot.writeString(struct.postcode);
				oprot.writeFieldEnd();
			}
			if ((struct.age != null) && (struct.isSetAge())) {
				oprot.writeFieldBegin(FullUserInfo.AGE_FIELD_DESC);
				oprot.writeString(struct.age);
				oprot.writeFieldEnd();
			}
			if ((struct.bloodtype != null) && (struct.isSetBloodtype())) {
				oprot.writeFieldBegin(FullUserInfo.BLOODTYPE_FIELD_DESC);
				oprot.writeString(struct.bloodtype);
				oprot.writeFieldEnd();
			}
			if ((struct.sex != null) && (struct.isSetSex())) {
				oprot.writeFieldBegin(FullUserInfo.SEX_FIELD_DESC);
				oprot.writeString(struct.sex);
				oprot.writeFieldEnd();
			}
			if ((struct.province != null) && (struct.isSetProvince())) {
				oprot.writeFieldBegin(FullUserInfo.PROVINCE_FIELD_DESC);
				oprot.writeString(struct.province);
				oprot.writeFieldEnd();
			}
			if ((struct.constellation != null)
					&& (struct.isSetConstellation())) {
				oprot.writeFieldBegin(FullUserInfo.CONSTELLATION_FIELD_DESC);
				oprot.writeString(struct.constellation);
				oprot.writeFieldEnd();
			}
			if ((struct.zodiac != null) && (struct.isSetZodiac())) {
				oprot.writeFieldBegin(FullUserInfo.ZODIAC_FIELD_DESC);
				oprot.writeString(struct.zodiac);
				oprot.writeFieldEnd();
			}
			if ((struct.hometel != null) && (struct.isSetHometel())) {
				oprot.writeFieldBegin(FullUserInfo.HOMETEL_FIELD_DESC);
				oprot.writeString(struct.hometel);
				oprot.writeFieldEnd();
			}
			if ((struct.graduateschoole != null)
					&& (struct.isSetGraduateschoole())) {
				oprot.writeFieldBegin(FullUserInfo.GRADUATESCHOOLE_FIELD_DESC);
				oprot.writeString(struct.graduateschoole);
				oprot.writeFieldEnd();
			}
			if ((struct.specialty != null) && (struct.isSetSpecialty())) {
				oprot.writeFieldBegin(FullUserInfo.SPECIALTY_FIELD_DESC);
				oprot.writeString(struct.specialty);
				oprot.writeFieldEnd();
			}
			if ((struct.qq != null) && (struct.isSetQq())) {
				oprot.writeFieldBegin(FullUserInfo.QQ_FIELD_DESC);
				oprot.writeString(struct.qq);
				oprot.writeFieldEnd();
			}
			if ((struct.msn != null) && (struct.isSetMsn())) {
				oprot.writeFieldBegin(FullUserInfo.MSN_FIELD_DESC);
				oprot.writeString(struct.msn);
				oprot.writeFieldEnd();
			}
			if ((struct.department != null) && (struct.isSetDepartment())) {
				oprot.writeFieldBegin(FullUserInfo.DEPARTMENT_FIELD_DESC);
				oprot.writeString(struct.department);
				oprot.writeFieldEnd();
			}
			if ((struct.technicalpost != null)
					&& (struct.isSetTechnicalpost())) {
				oprot.writeFieldBegin(FullUserInfo.TECHNICALPOST_FIELD_DESC);
				oprot.writeString(struct.technicalpost);
				oprot.writeFieldEnd();
			}
			if ((struct.favourite != null) && (struct.isSetFavourite())) {
				oprot.writeFieldBegin(FullUserInfo.FAVOURITE_FIELD_DESC);
				oprot.writeString(struct.favourite);
				oprot.writeFieldEnd();
			}
			if ((struct.strongsuit != null) && (struct.isSetStrongsuit())) {
				oprot.writeFieldBegin(FullUserInfo.STRONGSUIT_FIELD_DESC);
				oprot.writeString(struct.strongsuit);
				oprot.writeFieldEnd();
			}
			if ((struct.idiograph != null) && (struct.isSetIdiograph())) {
				oprot.writeFieldBegin(FullUserInfo.IDIOGRAPH_FIELD_DESC);
				oprot.writeString(struct.idiograph);
				oprot.writeFieldEnd();
			}
			if ((struct.signature != null) && (struct.isSetSignature())) {
				oprot.writeFieldBegin(FullUserInfo.SIGNATURE_FIELD_DESC);
				oprot.writeString(struct.signature);
				oprot.writeFieldEnd();
			}
			// The stop marker ends the struct; the reader loop depends on it.
			oprot.writeFieldStop();
			// Closes the struct opened by writeStructBegin. Nothing is written after it.
			oprot.writeStructEnd();
		}
	}

	/**
	 * Same arrangement as the standard factory, returning a new stateless tuple scheme on each
	 * call.
	 */
	private static class FullUserInfoTupleSchemeFactory implements
			SchemeFactory {
		/**
		 * The schemes map calls this for every tuple read and write, and each call yields a new
		 * scheme object.
		 */
		public FullUserInfo.FullUserInfoTupleScheme getScheme() {
			return new FullUserInfo.FullUserInfoTupleScheme();
		}
	}

	/**
	 * Compact positional layout: first the username string with no header, then a 35-bit presence
	 * mask, then only the set optional strings in id order. No field ids or types go on the wire,
	 * so reader and writer must agree exactly on field order and bit positions. Reordering,
	 * inserting or removing a field changes the layout and breaks any peer still using the old
	 * one.
	 */
	private static class FullUserInfoTupleScheme extends
			TupleScheme<FullUserInfo> {
		/**
		 * Example: username "u1" with only tel "t" set writes the string u1, then a 5-byte mask
		 * with only bit 1 set, then the string t, and nothing after that.
		 */
		public void write(TProtocol prot, FullUserInfo struct)
				throws TException {
			// Requires a TTupleProtocol; any other protocol makes this cast throw
			// ClassCastException. This scheme is reached only through protocols that report
			// TupleScheme.
			TTupleProtocol oprot = (TTupleProtocol) prot;
			// Username is written first and has no presence bit, since it is required. This scheme
			// never calls validate, so on this path username must already be set by the caller.
			oprot.writeString(struct.username);
			// Bit n stands for the optional field with id n + 2. For example, creditid (id 2) is
			// bit 0, sex (id 22) is bit 20 and signature (id 36) is bit 34. An object with only
			// tel and qq set carries bits 1 and 27.
			BitSet optionals = new BitSet();
			// Bits follow the optionals list order, creditid first at bit 0. A bit is set exactly
			// when the matching value will be written below.
			if (struct.isSetCreditid()) {
				optionals.set(0);
			}
			if (struct.isSetTel()) {
				optionals.set(1);
			}
			if (struct.isSetCorpname()) {
				optionals.set(2);
			}
			if (struct.isSetRelperson()) {
				optionals.set(3);
			}
			if (struct.isSetFax()) {
				optionals.set(4);
			}
			if (struct.isSetUserdesc()) {
				optionals.set(5);
			}
			if (struct.isSetAddress()) {
				optionals.set(6);
			}
			if (struct.isSetBirthday()) {
				optionals.set(7);
			}
			// City has id 10, so it takes bit 8. Every bit here is the field id minus 2.
			if (struct.isSetCity()) {
				optionals.set(8);
			}
			if (struct.isSetCountry()) {
				optionals.set(9);
			}
			if (struct.isSetCredentialnum()) {
				optionals.set(10);
			}
			if (struct.isSetCredentialtype()) {
				optionals.set(11);
			}
			if (struct.isSetHeight()) {
				optionals.set(12);
			}
			if (struct.isSetJobposition()) {
				optionals.set(13);
			}
			if (struct.isSetJobtype()) {
				optionals.set(14);
			}
			if (struct.isSetEducation()) {
				optionals.set(15);
			}
			if (struct.isSetNativeplace()) {
				optionals.set(16);
			}
			if (struct.isSetPostcode()) {
				optionals.set(17);
			}
			if (struct.isSetAge()) {
				optionals.set(18);
			}
			if (struct.isSetBloodtype()) {
				optionals.set(19);
			}
			if (struct.isSetSex()) {
				// Sex has id 22, so it takes bit 20. The bit positions must stay in step with the
				// reads.
				optionals.set(20);
			}
			if (struct.isSetProvince()) {
				optionals.set(21);
			}
			if (struct.isSetConstellation()) {
				optionals.set(22);
			}
			if (struct.isSetZodiac()) {
				optionals.set(23);
			}
			if (struct.isSetHometel()) {
				optionals.set(24);
			}
			if (struct.isSetGraduateschoole()) {
				optionals.set(25);
			}
			if (struct.isSetSpecialty()) {
				optionals.set(26);
			}
			// Qq has id 29, so it takes bit 27, matching the bit checked for qq on the read side.
			if (struct.isSetQq()) {
				optionals.set(27);
			}
			if (struct.isSetMsn()) {
				optionals.set(28);
			}
			if (struct.isSetDepartment()) {
				optionals.set(29);
			}
			if (struct.isSetTechnicalpost()) {
				optionals.set(30);
			}
			if (struct.isSetFavourite()) {
				optionals.set(31);
			}
			if (struct.isSetStrongsuit()) {
				optionals.set(32);
			}
			if (struct.isSetIdiograph()) {
				optionals.set(33);
			}
			// Signature with id 36 takes bit 34, the highest bit that fits in the 35-bit width.
			if (struct.isSetSignature()) {
				optionals.set(34);
			}
			// The width 35 must equal the count of optional fields and the width read back at
			// 4186. The mask takes 35 bits rounded up to whole bytes, so 5 bytes, whatever fields
			// are set.
			oprot.writeBitSet(optionals, 35);
			// Values follow the mask in the same order as the bits. Each value is written only
			// when its bit is set, so every read in the tuple reader lines up one-to-one with a
			// write here.
			if (struct.isSetCreditid()) {
				// First value after the mask when creditid is set. Otherwise the first value
				// written is the next set field, because values carry no ids.
				oprot.writeString(struct.creditid);
			}
			if (struct.isSetTel()) {
				oprot.writeString(struct.tel);
			}
			if (struct.isSetCorpname()) {
				oprot.writeString(struct.corpname);
			}
			if (struct.isSetRelperson()) {
				oprot.writeString(struct.relperson);
			}
			if (struct.isSetFax()) {
				oprot.writeString(struct.fax);
			}
			if (struct.isSetUserdesc()) {
				oprot.writeString(struct.userdesc);
			}
			if (struct.isSetAddress()) {
				oprot.writeString(struct.address);
			}
			if (struct.isSetBirthday()) {
				oprot.writeString(struct.birthday);
			}
			if (struct.isSetCity()) {
				oprot.writeString(struct.city);
			}
			if (struct.isSetCountry()) {
				oprot.writeString(struct.country);
			}
			if (struct.isSetCredentialnum()) {
				oprot.writeString(struct.credentialnum);
			}
			if (struct.isSetCredentialtype()) {
				oprot.writeString(struct.credentialtype);
			}
			if (struct.isSetHeight()) {
				oprot.writeString(struct.height);
			}
			if (struct.isSetJobposition()) {
				oprot.writeString(struct.jobposition);
			}
			if (struct.isSetJobtype()) {
				oprot.writeString(struct.jobtype);
			}
			if (struct.isSetEducation()) {
				oprot.writeString(struct.education);
			}
			if (struct.isSetNativeplace()) {
				oprot.writeString(struct.nativeplace);
			}
			if (struct.isSetPostcode()) {
				oprot.writeString(struct.postcode);
			}
			if (struct.isSetAge()) {
				oprot.writeString(struct.age);
			}
			if (struct.isSetBloodtype()) {
				oprot.writeString(struct.bloodtype);
			}
			// Its place in the value sequence depends on how many lower bits are set. With only
			// tel and sex set, sex is the second string after the mask.
			if (struct.isSetSex()) {
				oprot.writeString(struct.sex);
			}
			if (struct.isSetProvince()) {
				oprot.writeString(struct.province);
			}
			if (struct.isSetConstellation()) {
				oprot.writeString(struct.constellation);
			}
			if (struct.isSetZodiac()) {
				oprot.writeString(struct.zodiac);
			}
			if (struct.isSetHometel()) {
				oprot.writeString(struct.hometel);
			}
			if (struct.isSetGraduateschoole()) {
				oprot.writeString(struct.graduateschoole);
			}
			if (struct.isSetSpecialty()) {
				oprot.writeString(struct.specialty);
			}
			if (struct.isSetQq()) {
				oprot.writeString(struct.qq);
			}
			if (struct.isSetMsn()) {
				oprot.writeString(struct.msn);
			}
			if (struct.isSetDepartment()) {
				oprot.writeString(struct.department);
			}
			if (struct.isSetTechnicalpost()) {
				oprot.writeString(struct.technicalpost);
			}
			if (struct.isSetFavourite()) {
				oprot.writeString(struct.favourite);
			}
			if (struct.isSetStrongsuit()) {
				oprot.writeString(struct.strongsuit);
			}
			if (struct.isSetIdiograph()) {
				oprot.writeString(struct.idiograph);
			}
			if (struct.isSetSignature()) {
				// Last value. No end marker follows, so the reader relies on the mask alone to
				// know how many strings to consume.
				oprot.writeString(struct.signature);
			}
		}

		public void read(TProtocol prot, FullUserInfo struct) throws TException {
			// Same cast as the writer, so a non-tuple protocol throws ClassCastException here
			// before anything is read.
			TTupleProtocol iprot = (TTupleProtocol) prot;
			// Read unconditionally because the writer always puts username first. No validate runs
			// after tuple reading.
			struct.username = iprot.readString();
			// Adds nothing beyond the assignment, since presence is nullness. A null username
			// cannot come out of readString.
			struct.setUsernameIsSet(true);
			// The width must match the writer's 35. A different width would misread the mask and
			// misalign every string that follows it.
			BitSet incoming = iprot.readBitSet(35);
			// An optional field is read only when its bit is set. Fields whose bits are clear keep
			// whatever value the target object already held, so reading into a reused object can
			// mix old and new values.
			if (incoming.get(0)) {
				// Reads the next string in the sequence. Which field it lands in depends only on
				// the bit position, because the stream carries no ids.
				struct.creditid = iprot.readString();
				struct.setCreditidIsSet(true);
			}
			if (incoming.get(1)) {
				// With only tel and qq set, this is the first string read after the mask, and the
				// read under bit 27 takes the second.
				struct.tel = iprot.readString();
				struct.setTelIsSet(true);
			}
			if (incoming.get(2)) {
				struct.corpname = iprot.readString();
				struct.setCorpnameIsSet(true);
			}
			if (incoming.get(3)) {
				struct.relperson = iprot.readString();
				struct.setRelpersonIsSet(true);
			}
			if (incoming.get(4)) {
				struct.fax = iprot.readString();
				struct.setFaxIsSet(true);
			}
			if (incoming.get(5)) {
				struct.userdesc = iprot.readString();
				struct.setUserdescIsSet(true);
			}
			if (incoming.get(6)) {
				struct.address = iprot.readString();
				struct.setAddressIsSet(true);
			}
			if (incoming.get(7)) {
				struct.birthday = iprot.readString();
				struct.setBirthdayIsSet(true);
			}
			if (incoming.get(8)) {
				struct.city = iprot.readString();
				struct.setCityIsSet(true);
			}
			if (incoming.get(9)) {
				struct.country = iprot.readString();
				struct.setCountryIsSet(true);
			}
			if (incoming.get(10)) {
				// Bit 10 is credentialnum (id 12). Reading it consumes exactly one string, keeping
				// the later reads aligned.
				struct.credentialnum = iprot.readString();
				struct.setCredentialnumIsSet(true);
			}
			if (incoming.get(11)) {
				struct.credentialtype = iprot.readString();
				struct.setCredentialtypeIsSet(true);
			}
			if (incoming.get(12)) {
				struct.height = iprot.readString();
				struct.setHeightIsSet(true);
			}
			if (incoming.get(13)) {
				struct.jobposition = iprot.readString();
				struct.setJobpositionIsSet(true);
			}
			if (incoming.get(14)) {
				struct.jobtype = iprot.readString();
				struct.setJobtypeIsSet(true);
			}
			if (incoming.get(15)) {
				struct.education = iprot.readString();
				struct.setEducationIsSet(true);
			}
			if (incoming.get(16)) {
				struct.nativeplace = iprot.readString();
				struct.setNativeplaceIsSet(true);
			}
			if (incoming.get(17)) {
				struct.postcode = iprot.readString();
				struct.setPostcodeIsSet(true);
			}
			if (incoming.get(18)) {
				// Bit 18 is age (id 20). The text is assigned as read, with no numeric parsing.
				struct.age = iprot.readString();
				struct.setAgeIsSet(true);
			}
			if (incoming.get(19)) {
				struct.bloodtype = iprot.readString();
				struct.setBloodtypeIsSet(true);
			}
			// Bit 20 is sex (id 22) and must match the writer.
			if (incoming.get(20)) {
				struct.sex = iprot.readString();
				struct.setSexIsSet(true);
			}
			if (incoming.get(21)) {
				struct.province = iprot.readString();
				struct.setProvinceIsSet(true);
			}
			if (incoming.get(22)) {
				struct.constellation = iprot.readString();
				struct.setConstellationIsSet(true);
			}
			if (incoming.get(23)) {
				struct.zodiac = iprot.readString();
				struct.setZodiacIsSet(true);
			}
			if (incoming.get(24)) {
				struct.hometel = iprot.readString();
				struct.setHometelIsSet(true);
			}
			if (incoming.get(25)) {
				struct.graduateschoole = iprot.readString();
				struct.setGraduateschooleIsSet(true);
			}
			if (incoming.get(26)) {
				struct.specialty = iprot.readString();
				struct.setSpecialtyIsSet(true);
			}
			if (incoming.get(27)) {
				// Bit 27 is qq (id 29), matching the writer's set(27).
				struct.qq = iprot.readString();
				struct.setQqIsSet(true);
			}
			if (incoming.get(28)) {
				struct.msn = iprot.readString();
				struct.setMsnIsSet(true);
			}
			if (incoming.get(29)) {
				struct.department = iprot.readString();
				struct.setDepartmentIsSet(true);
			}
			if (incoming.get(30)) {
				struct.technicalpost = iprot.readString();
				struct.setTechnicalpostIsSet(true);
			}
			if (incoming.get(31)) {
				struct.favourite = iprot.readString();
				struct.setFavouriteIsSet(true);
			}
			if (incoming.get(32)) {
				struct.strongsuit = iprot.readString();
				struct.setStrongsuitIsSet(true);
			}
			if (incoming.get(33)) {
				struct.idiograph = iprot.readString();
				struct.setIdiographIsSet(true);
			}
			// Bit 34 is the last bit, signature (id 36). Adding a field would need bit 35 and a
			// wider mask on both ends.
			if (incoming.get(34)) {
				// Reads the final string when bit 34 is set. After this the tuple reader has
				// consumed every value the writer produced, and it returns without a validate
				// call.
				struct.signature = iprot.readString();
				struct.setSignatureIsSet(true);
			}
		}
	}
}
