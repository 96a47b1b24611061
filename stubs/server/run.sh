#!/usr/bin/env bash
# Runs a command (README's test or start command) with the stub backend of StubServer.java
# serving on 443 and 80, then stops the server. Its TLS certificate is made here, each time, by
# keytool; the test JVM trusts it through javax.net.ssl.trustStore (pom.xml).
set -u
cd "$(dirname "$0")/../.."
dir=target/stub-server
mkdir -p "$dir"
rm -f "$dir/keystore.p12"
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 30 -storetype PKCS12 \
    -keystore "$dir/keystore.p12" -storepass changeit -dname CN=buoy-backend.example \
    -ext SAN=dns:buoy-backend.example,dns:buoy-data.example,dns:oceantemp-server.example,dns:localhost 2>/dev/null
java stubs/server/StubServer.java stubs/server/buoys.txt "$dir/keystore.p12" changeit > "$dir/server.log" 2>&1 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for i in $(seq 100); do
    grep -q ready "$dir/server.log" && break
    kill -0 $server 2>/dev/null || { cat "$dir/server.log"; exit 1; }
    sleep 0.2
done
"$@"
