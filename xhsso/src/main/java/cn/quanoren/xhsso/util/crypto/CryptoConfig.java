package cn.quanoren.xhsso.util.crypto;

/**
 * 加密的公共设置
 **/
public class CryptoConfig {

    /**
     * 生成密钥用的字符串
     */
    public final static String CRYPTO_KEY = "CRYPTO_KEY_PLACEHOLDER";

    /**
     * 分割符
     */
    public final static String CRYPTO_SPLIT = "|";

}
