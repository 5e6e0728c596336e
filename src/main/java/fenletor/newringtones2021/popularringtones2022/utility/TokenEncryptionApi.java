package fenletor.newringtones2021.popularringtones2022.utility;

import com.google.common.hash.Hashing;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.nio.charset.StandardCharsets;
import java.util.Objects;

import javax.crypto.SecretKey;

public class TokenEncryptionApi {
     public static TokenEncryptionApi instance;

    public String createToken() {
        // The key bytes come from this class's package name, hashed with SHA-256. hmacShaKeyFor
        // rejects keys shorter than 256 bits, and requireNonNull throws if the class has no
        // package.
        SecretKey key = Keys.hmacShaKeyFor(Hashing.sha256().hashString(Objects.requireNonNull(TokenEncryptionApi.class.getPackage()).getName(), StandardCharsets.UTF_8).toString().getBytes());
        return Jwts.builder().setSubject("Joe").signWith(key).compact();
    }
}
