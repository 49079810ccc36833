/*
 * Parses a second abnormal-event record layout into an OriginalExceptionEvent and returns the
 * status byte. It follows the same steps as AbnormalEventParser but does no version remapping of
 * the type code. After the protocol/port block come five 4-byte fields: content and a linkage
 * control action, both skipped, then dropped packets, real value and normal value. Trailing IPv4
 * attacker addresses are added to the event.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.AttackType;
import com.hs.atic.collector.entity.event.AttackTypeFactory;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.OriginalExceptionEvent;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.IPUtil;
import com.hs.atic.collector.util.IpTransformer;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.IOException;

public class AbnormalEventParserV2
{

    public int parse(UnsignedDataInputStream reader, OriginalExceptionEvent event) throws IOException
    {
        int type = reader.readUnsignedByte();
        if (type < 10)
        {
            type = 0;
        }

        int protocol = 0;
        int port = 0;
        int status = reader.readUnsignedByte();
        int usedLenth = reader.readUnsignedShort();
        // Six words are subtracted here instead of four. For example, 32 gives 8 - 6 = 2
        // addresses. Any value below 28 gives zero or a negative count, and no addresses are read.
        int linkUnitNum = (usedLenth / 4) - 6;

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
            // Zone id and device IP are read from getIdentifier(), while the bizId is written onto
            // a copy that replaces the identifier.
            long bizId = FoundIDUtil.getInstance().getBizId(event.getIdentifier().getZoneId(),
                    EventUtil.getCustomProtocolStr(attackType.getProtocol()), port,
                    event.getIdentifier().getDeviceIp());
            EventIdentifier identifer = event.getIdentifierCopy();
            identifer.setBizId(bizId);
            event.setIdentifer(identifer);
        }
        event.setAttackType(attackType);

        reader.readUnsignedInt();// content
        // The skipped words still have to be consumed so the counters after them are read from the
        // right offset.
        reader.readUnsignedInt();// 联动控制动作
        event.setDropPkgs(reader.readUnsignedInt());
        // This layout carries no dropped-kbit value; it reports real and normal values instead.
        event.setRealValue(reader.readUnsignedInt());
        event.setNormalValue(reader.readUnsignedInt());

        event.setAlertStartTime(event.getLogTime());
        event.setAlertEndTime(event.getLogTime());

        //有多条攻击者ip
        for (int j = 0; j < linkUnitNum; j++)
        {
            // Addresses that fail the IPv4 check are read and dropped, which keeps the stream
            // position correct.
            long sip = reader.readUnsignedInt();
            String sourceIp = IpTransformer.long2StringFormat(sip);
            if(IPUtil.isIpv4(sourceIp)){
                event.addAttacker(sourceIp);
            }
        }
        return status;
    }
}
