#!/usr/bin/env bash
# Stand-in for the app's servers: stops the ContentServer started by start.sh (pid in
# target/server/server.pid). Run from anywhere: bash stubs/server/stop.sh
set -uo pipefail
cd "$(dirname "$0")/../.."

PIDFILE=target/server/server.pid
[ -f "$PIDFILE" ] || { echo "content server not running (no pid file)"; exit 0; }
PID=$(cat "$PIDFILE")

if [ -n "$PID" ] && kill -0 "$PID" 2>/dev/null \
        && tr '\0' ' ' < "/proc/$PID/cmdline" 2>/dev/null | grep -q 'ContentServer\.java'; then
    kill "$PID"
    for _ in $(seq 1 20); do
        kill -0 "$PID" 2>/dev/null || break
        sleep 0.5
    done
    if kill -0 "$PID" 2>/dev/null; then kill -9 "$PID"; fi
    echo "content server stopped (pid $PID)"
else
    echo "content server not running (stale pid file)"
fi
rm -f "$PIDFILE"
