#!/usr/bin/env bash
# Starts everything for a person to use: MariaDB, Redis, the stand-ins in stubs/ and the application on http://localhost:8080/sfzn
set -euo pipefail
cd "$(dirname "$0")"
bash .ci/services
mvn -q -B install -DskipTests
java -cp stubs/target/classes stubs.StubServers &
exec java --add-opens java.base/java.lang=ALL-UNNAMED -jar gz-admin/target/gz-admin-1.0.0.jar
