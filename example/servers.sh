#!/usr/bin/env bash
# Starts on loopback the servers that the example and the tests use, and writes the example's
# remote configuration (remote-config.json) where the filter reads it:
#   ZooKeeper 3.5.10 on 2181, node /xhsso/config;
#   Redis on 6379 and 6380 (configRedis1 and configRedis2; password xhsso-config), key "config";
#   memcached on 11211.
# "servers.sh stop" stops them; a start stops the ones started before.
set -euo pipefail
cd "$(dirname "$0")/.."
run=${XHSSO_RUN:-/tmp/xhsso-servers}
mkdir -p "$run"

stop() {
	pkill -f "ZooKeeperServerMain 2181" || true
	for port in 6379 6380; do redis-cli -p $port -a xhsso-config shutdown nosave >/dev/null 2>&1 || true; done
	pkill -f "memcached .*-p 11211" || true
	sleep 1
}
stop
[ "${1:-start}" = stop ] && exit 0

mvn -q -f example/zookeeper-pom.xml dependency:build-classpath -Dmdep.outputFile="$run/zk.classpath"
cp=$(cat "$run/zk.classpath")

for port in 6379 6380; do
	redis-server --port $port --bind 127.0.0.1 --requirepass xhsso-config --save "" --appendonly no \
		--dir "$run" --daemonize yes --logfile "$run/redis-$port.log"
done
memcached -d -u root -l 127.0.0.1 -p 11211
nohup java -Dzookeeper.admin.enableServer=false -cp "$cp" org.apache.zookeeper.server.ZooKeeperServerMain \
	2181 "$run/zookeeper" > "$run/zookeeper.log" 2>&1 &

config=$(tr -d '\n' < example/remote-config.json)
for port in 6379 6380; do
	for i in $(seq 50); do redis-cli -p $port -a xhsso-config ping 2>/dev/null | grep -q PONG && break; sleep 0.2; done
	redis-cli -p $port -a xhsso-config set config "$config" 2>/dev/null >/dev/null
done
zk() { java -cp "$cp" org.apache.zookeeper.ZooKeeperMain -server 127.0.0.1:2181 "$@" 2>&1 | grep -v SLF4J; }
for i in $(seq 50); do (exec 3<>/dev/tcp/127.0.0.1/2181) 2>/dev/null && break; sleep 0.3; done
zk create /xhsso '' > /dev/null || true
zk create /xhsso/config "$config" > /dev/null || true
zk set /xhsso/config "$config" > /dev/null
echo "servers started; logs in $run"
