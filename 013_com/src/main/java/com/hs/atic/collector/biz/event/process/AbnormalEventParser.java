/*
 * Reads one abnormal-event record from an unsigned binary stream into an OriginalExceptionEvent
 * and returns the record's status byte. The type byte is normalised first: values below 10
 * collapse to 0, and for identifier version 1 some codes are remapped. The type is then combined
 * with protocol and port to look up an AttackType. For custom-service attacks, a business id is
 * resolved and written into a copy of the identifier. Every read advances the reader, so the
 * fields must be read in exactly the order below.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.AttackType;
import com.hs.atic.collector.entity.event.AttackTypeFactory;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.OriginalExceptionEvent;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.IPUtil;
import com.hs.atic.collector.util.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.IOException;

import org.apache.log4j.Logger;

public class AbnormalEventParser
{

    private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();

    public int parse(UnsignedDataInputStream reader, OriginalExceptionEvent event) throws IOException
    {

        // Codes under 10 form one group that is told apart only by protocol and port. Codes 10 and
        // above stand alone. For example, type 6 becomes 0 and type 18 stays 18.
        int type = reader.readUnsignedByte();
        if (type < 10)
        {
            type = 0;
        }
        if (event.getIdentifier().getVersion() == 1)
        {
            // Only version-1 identifiers get this remapping, e.g. 18 becomes 35 and 22 becomes 37.
            // Any other code passes unchanged.
            switch (type)
            {
                case 18:
                    type = 35;
                    break;
                case 22:
                    type = 37;
                    break;
                case 23:
                    type = 38;
                    break;
                case 24:
                    type = 39;
                    break;
                default:
                    break;
            }
        }

        int protocol = 0;
        int port = 0;
        int status = reader.readUnsignedByte();
        // The unsigned short is divided by 4 and then 4 is subtracted to get the attacker count.
        // For example, 28 gives 7 - 4 = 3 addresses. Any value below 20 gives zero or a negative
        // count, and the loop then reads nothing.
        int linkUnitNum = (reader.readUnsignedShort() / 4) - 4;

        // Both branches consume the same four bytes, so later offsets stay aligned. Only types
        // below 10 keep protocol and port; for the others they stay 0 in the lookup.
        if (type >= 10)
        {
            reader.readUnsignedByte();
            reader.readUnsignedByte();
            reader.readUnsignedShort();
        } else
        {
            protocol = reader.readUnsignedByte();
            reader.readUnsignedByte();
            port = reader.readUnsignedShort();
        }

        AttackType attackType = AttackTypeFactory.getInstance().getAttackType(type, protocol,
                port);
        if (attackType.isCustomServiceAttack())
        {
            String des = event.getIdentifierCopy().getDeviceIp();
            long bizId = FoundIDUtil.getInstance().getBizId(event.getIdentifierCopy().getZoneId(),
                    EventUtil.getCustomProtocolStr(attackType.getProtocol()), port,
                    des);
            LOGGER.info("AbnormalEventParser user defined biz id is :" + bizId);
            // The bizId is set on a copy, and the copy is put back on the event through
            // setIdentifer.
            EventIdentifier identifer = event.getIdentifierCopy();
            identifer.setBizId(bizId);
            event.setIdentifer(identifer);
        }
        event.setAttackType(attackType);

        // The content word is not used, but it must still be read to move past it.
        reader.readUnsignedInt();// content
        event.setDropKbits(reader.readUnsignedInt());
        event.setDropPkgs(reader.readUnsignedInt());

        // Start and end both take the log time, so the alert covers a single instant.
        event.setAlertStartTime(event.getLogTime());
        event.setAlertEndTime(event.getLogTime());

        //有多条攻击者ip
        for (int j = 0; j < linkUnitNum; j++)
        {
            // Each address is a 4-byte unsigned value turned into text. Values that fail the IPv4
            // check are still consumed but not added.
            long sip = reader.readUnsignedInt();
            String sourceIp = IpTransformer.long2StringFormat(sip);
            if(IPUtil.isIpv4(sourceIp)){
                event.addAttacker(sourceIp);
            }
        }
        return status;
    }
}
