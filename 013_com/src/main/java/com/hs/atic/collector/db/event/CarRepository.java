/*
 * Supplies rate-limit event data to EventFileRepository. It picks one of three tables by whether
 * the event is a device, zone or IP event, and formats ten traffic values as a semicolon-separated
 * string.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.CarEvent;

public class CarRepository extends EventFileRepository<CarEvent> {
    private static final String IP_PREFIX = "ATIC_IP_CAR";
    private static final String ZONE_PREFIX = "ATIC_ZONE_CAR";
    private static final String DEVICE_PREFIX = "ATIC_DEV_CAR";
    @Override
    protected String getDbString(CarEvent event) {
        // Writes pps then kbps for total, TCP, UDP, ICMP and other traffic, ten values with no
        // trailing separator.
        StringBuffer buffer = new StringBuffer();
        buffer.append(event.getTotalPps());
        buffer.append(";");
        buffer.append(event.getTotalKbps());
        buffer.append(";");
        buffer.append(event.getTcpPps());
        buffer.append(";");
        buffer.append(event.getTcpKbps());
        buffer.append(";");
        buffer.append(event.getUdpPps());
        buffer.append(";");
        buffer.append(event.getUdpKbps());
        buffer.append(";");
        buffer.append(event.getIcmpPps());
        buffer.append(";");
        buffer.append(event.getIcmpKbps());
        buffer.append(";");
        buffer.append(event.getOtherPps());
        buffer.append(";");
        buffer.append(event.getOtherKbps());
        return buffer.toString();
         }

    @Override
    protected String getTableName(CarEvent event) {
        // The device flag is checked before the zone flag, so an event with both set goes to the
        // device table. An event with neither goes to the IP table.
        if (event.isDeviceEvent()){
            return DEVICE_PREFIX;
        }else if (event.isZoneEvent()){
            return ZONE_PREFIX;
        }else{
            return IP_PREFIX;
        }
    }

}
