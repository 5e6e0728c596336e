#!/usr/bin/env bash
# Stand-in for the app's servers: starts ContentServer.java (HTTPS on 127.0.0.1:443) in the
# background. Makes target/server/keystore.p12 (self-signed, for content.example and api.example),
# target/server/server.pem and target/server/truststore.jks when missing. Does nothing if the
# server named by target/server/server.pid is already running. Run from anywhere:
#   bash stubs/server/start.sh
# The JVM that talks to it needs:
#   -Djdk.net.hosts.file=stubs/server/hosts
#   -Djavax.net.ssl.trustStore=target/server/truststore.jks -Djavax.net.ssl.trustStorePassword=changeit
set -euo pipefail
cd "$(dirname "$0")/../.."

DIR=target/server
PASS=changeit
PORT=443
KEYSTORE=$DIR/keystore.p12
PEM=$DIR/server.pem
TRUSTSTORE=$DIR/truststore.jks
PIDFILE=$DIR/server.pid
LOG=$DIR/server.log

is_ours() {  # true if pid $1 is a live ContentServer
    [ -n "$1" ] && kill -0 "$1" 2>/dev/null \
        && tr '\0' ' ' < "/proc/$1/cmdline" 2>/dev/null | grep -q 'ContentServer\.java'
}

answers() {
    if command -v curl >/dev/null 2>&1; then
        curl -s -o /dev/null --max-time 2 --resolve "content.example:$PORT:127.0.0.1" --cacert "$PEM" \
            "https://content.example:$PORT/best2020/best2020.json"
    else
        (exec 3<>"/dev/tcp/127.0.0.1/$PORT") 2>/dev/null
    fi
}

mkdir -p "$DIR"

if [ -f "$PIDFILE" ] && is_ours "$(cat "$PIDFILE")"; then
    echo "content server already running (pid $(cat "$PIDFILE"))"
    exit 0
fi
rm -f "$PIDFILE"

if [ ! -f "$KEYSTORE" ]; then
    rm -f "$PEM" "$TRUSTSTORE"
    keytool -genkeypair -noprompt -alias server -keyalg RSA -keysize 2048 -validity 3650 \
        -dname "CN=content.example" -ext "SAN=dns:content.example,dns:api.example" \
        -storetype PKCS12 -keystore "$KEYSTORE" -storepass "$PASS" -keypass "$PASS"
fi
if [ ! -f "$PEM" ]; then
    rm -f "$TRUSTSTORE"
    keytool -exportcert -rfc -alias server -keystore "$KEYSTORE" -storetype PKCS12 \
        -storepass "$PASS" -file "$PEM"
fi
if [ ! -f "$TRUSTSTORE" ]; then
    keytool -importcert -noprompt -alias content-server -file "$PEM" \
        -storetype JKS -keystore "$TRUSTSTORE" -storepass "$PASS"
fi

nohup java stubs/server/ContentServer.java "$KEYSTORE" "$PASS" "$PORT" > "$LOG" 2>&1 < /dev/null &
PID=$!
echo "$PID" > "$PIDFILE"

for _ in $(seq 1 40); do
    if ! kill -0 "$PID" 2>/dev/null; then
        echo "content server exited; log:" >&2
        cat "$LOG" >&2
        rm -f "$PIDFILE"
        exit 1
    fi
    if answers; then
        echo "content server running (pid $PID, log $LOG)"
        exit 0
    fi
    sleep 0.5
done

echo "content server did not answer within 20 s; log:" >&2
cat "$LOG" >&2
kill "$PID" 2>/dev/null || true
rm -f "$PIDFILE"
exit 1
