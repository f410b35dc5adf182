#!/usr/bin/env bash
# One-off: the replacement server's key store and the trust store the test JVM is given
# (outputs are committed; CI does not run this). Names = the hosts file's names.
set -euo pipefail
cd "$(dirname "$0")"
rm -f server.p12 server.crt truststore.p12
keytool -genkeypair -keystore server.p12 -storetype PKCS12 -storepass changeit -keypass changeit \
  -alias server -keyalg RSA -keysize 2048 -validity 36500 -dname "CN=api-host.example" \
  -ext "SAN=dns:passport.app.example,dns:v.app.example,dns:v.study.example,dns:api.example,dns:v.app-host.example,dns:app.example,dns:v.vocab.example,dns:v.vocab-app.example,dns:v.studyapp.example,dns:passport.shop.example,dns:im.example,dns:avatars.example,dns:wwww.app.example,dns:v.wordapp.example,dns:v.satapp.example,dns:v.learning-portal.example,dns:v.host.example,dns:v.edu-pay.example,dns:server.satapp.example,dns:server.app.example,dns:passport.edu-app.example,dns:api-host.example,dns:localhost,ip:127.0.0.2"
keytool -exportcert -keystore server.p12 -storepass changeit -alias server -rfc -file server.crt
keytool -importcert -noprompt -keystore truststore.p12 -storetype PKCS12 -storepass changeit \
  -alias stub-server -file server.crt
