package com.huawei.atic.secservice.policyengine.commandbean;

/**
 * 
 *     模块名:命令模板中的一条命令
 * 
 *<p>
 *<dr>类描述:命令ID和命令行模板内容，如 "vlan $vlanId [description $desc(desc)]"
 *</p>         
 *
 */
public class Command
{
    private String id;
    
    private String commandContent;
    
    /**
     * Leading fixed words of the template; worked out from commandContent when not set.
     */
    private String contentPre;
    
    public String getId()
    {
        return id;
    }
    
    public void setId(String id)
    {
        this.id = id;
    }
    
    public String getCommandContent()
    {
        return commandContent;
    }
    
    public void setCommandContent(String commandContent)
    {
        this.commandContent = commandContent;
    }
    
    /**
     * The prefix is the template text before its first variable ('$') or bracket ('[' or '{'),
     * with whitespace runs turned into one space and the ends trimmed. For example,
     * "display  vlan $vlanId" gives "display vlan".
     */
    public String getContentPre()
    {
        // A prefix is derived only when none was set. The derived value is not stored, so each
        // call recomputes it from the current commandContent. When both are null, null is
        // returned.
        if (contentPre == null && commandContent != null)
        {
            String content = commandContent;
            int end = content.length();
            // The earliest of the three markers wins. A template with none of them keeps its whole
            // text, e.g. "display current" gives "display current".
            for (char ch : new char[] {'$', '[', '{'})
            {
                int index = content.indexOf(ch);
                if (index != -1 && index < end)
                {
                    end = index;
                }
            }
            return content.substring(0, end).replaceAll("\\s+", " ").trim();
        }
        return contentPre;
    }
    
    public void setContentPre(String contentPre)
    {
        this.contentPre = contentPre;
    }
}
