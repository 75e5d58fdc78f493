#!/usr/bin/env bash
# Starts the example: builds the modules, starts the servers (servers.sh), the SSO server
# stand-in from stubs/ on port 2012, then the example web app in Jetty on http://localhost:8080/.
set -euo pipefail
cd "$(dirname "$0")/.."
run=${XHSSO_RUN:-/tmp/xhsso-servers}
mvn -q install -DskipTests -Djetty.skip
example/servers.sh
mvn -q -pl stubs dependency:build-classpath -Dmdep.outputFile="$run/stub.classpath"
pkill -f ssostub.SSOServerStub || true
nohup java -cp "stubs/target/classes:$(cat "$run/stub.classpath")" ssostub.SSOServerStub > "$run/sso-stub.log" 2>&1 &
echo "SSO server stand-in started; log in $run/sso-stub.log"
exec mvn -pl example jetty:run
