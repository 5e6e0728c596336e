package fenletor.newringtones2021.popularringtones2022.utility;

import g.e.c.a.e_2;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.nio.charset.StandardCharsets;
import java.util.Objects;

import javax.crypto.SecretKey;

public class TokenEncryptionApi {
     public static TokenEncryptionApi instance;

    public String createToken() {
        // The key bytes come from this class's package name, passed through e_2. hmacShaKeyFor
        // rejects keys shorter than 256 bits, and requireNonNull throws if the class has no
        // package.
        SecretKey key = Keys.hmacShaKeyFor(e_2.a().a(Objects.requireNonNull(TokenEncryptionApi.class.getPackage()).getName(), StandardCharsets.UTF_8).toString().getBytes());
        return Jwts.builder().setSubject("Joe").signWith(key).compact();
    }
}
