/*
 * Encrypts and decrypts with AES in CBC mode with PKCS5 padding, using the key and IV given to the
 * constructor. Each method builds and initialises a new Cipher on every call, so calls share no
 * cipher state and an instance can be reused for any number of calls. The string variants turn
 * ciphertext bytes into text with ISO-8859-1, one char per byte, which is why decryptstring can
 * get back the exact bytes that encryptstring produced.
 */
package com.privatra.utils

import com.blankj.utilcode.util.ConvertUtils
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AdvancedEncryptionStandard
/**
 *
 * @param key AES key, 16, 24 or 32 bytes
 * @param initVector Need to be 16 bytes
 */
constructor(
        private val key: ByteArray, private val initVector: String)   {

    /**
     * Encrypt text
     *
     * @param plainText Clear text
     * @return Encrypted text
     * @throws Exception if fail
     */
    @Throws(Exception::class)
    fun encrypt(plainText: ByteArray): ByteArray {
        var cipher: Cipher? = null
        val secretKeySpec = SecretKeySpec(key, ALGORITHM)
        cipher = Cipher.getInstance(FULL_ALGORITHM)
        // The IV is the UTF-8 encoding of initVector, and CBC needs exactly 16 bytes. A
        // 16-character string with non-ASCII characters encodes to more than 16 bytes, and init
        // then throws.
        val iv = IvParameterSpec(initVector.toByteArray(charset("UTF-8")))
        cipher!!.init(Cipher.ENCRYPT_MODE, secretKeySpec, iv)
        val cipheredBytes = cipher.doFinal(plainText)
        return cipheredBytes
    }


    @Throws(Exception::class)
    fun encryptstring(plainText: String): String {

        var cipher: Cipher? = null
        val secretKeySpec = SecretKeySpec(key, ALGORITHM)
        cipher = Cipher.getInstance(FULL_ALGORITHM)
        val iv = IvParameterSpec(initVector.toByteArray(charset("UTF-8")))
        cipher!!.init(Cipher.ENCRYPT_MODE, secretKeySpec, iv)
        val bs = cipher!!.doFinal(ConvertUtils.string2Bytes(plainText))

        // ISO-8859-1 maps every byte value 0–255 to one char. Decoding as UTF-8 could replace
        // invalid sequences and lose ciphertext bytes.
        return String(bs, Charsets.ISO_8859_1)
    }

    /**
     * Decrypt text
     *
     * @param cipherText Encrypted text
     * @return Clear text
     * @throws Exception if fail
     */
    @JvmOverloads
    @Throws(Exception::class)
    fun decrypt(
            cipherText: ByteArray,
            start: Int = 0,
            end: Int = cipherText.size
    ): ByteArray {
        val secretKeySpec = SecretKeySpec(key, ALGORITHM)
        val iv = IvParameterSpec(initVector.toByteArray(charset("UTF-8")))
        var cipher: Cipher? = null
        cipher = Cipher.getInstance(FULL_ALGORITHM)
        cipher!!.init(Cipher.DECRYPT_MODE, secretKeySpec, iv)
        // doFinal takes an offset and a length, so end is exclusive. For example, start 16 and end
        // 48 decrypt the 32 bytes from index 16. The slice must be a whole number of 16-byte
        // blocks, or padding fails.
        val doFinal = cipher.doFinal(cipherText, start, end - start)

        return doFinal
    }


    @Throws(Exception::class)
    fun decryptstring(cipherText: String): String {
        // This reverses the one-byte-per-char mapping of encryptstring, so it only accepts strings
        // produced that way.
        val cipherText = cipherText.toByteArray(Charsets.ISO_8859_1)
        val secretKeySpec = SecretKeySpec(key, ALGORITHM)
        val iv = IvParameterSpec(initVector.toByteArray(charset("UTF-8")))
        var cipher: Cipher? = null
        cipher = Cipher.getInstance(FULL_ALGORITHM)
        cipher!!.init(Cipher.DECRYPT_MODE, secretKeySpec, iv)
        val doFinal = cipher.doFinal(cipherText)


        return ConvertUtils.bytes2String(doFinal)
    }


    companion object {
        private val ALGORITHM = "AES"
        private val FULL_ALGORITHM = "AES/CBC/PKCS5Padding"
    }
}
