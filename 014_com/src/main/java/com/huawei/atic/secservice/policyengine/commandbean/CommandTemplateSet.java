/*
 * Collects the command templates of one command file in insertion order and finds one by id with a
 * linear scan that returns the first match.
 */
package com.huawei.atic.secservice.policyengine.commandbean;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *     模块名:命令文件
 * 
 *<p>
 *<dr>类描述:一个命令文件中的全部命令模板
 *</p>         
 *
 */
public class CommandTemplateSet
{
    /**
     * The getter hands out this list itself. After setCommandTemplateList(null), both
     * addCommandTemplate and getCommandTemplate throw NullPointerException.
     */
    private List<CommandTemplate> commandTemplateList = new ArrayList<CommandTemplate>();
    
    public List<CommandTemplate> getCommandTemplateList()
    {
        return commandTemplateList;
    }
    
    public void setCommandTemplateList(List<CommandTemplate> commandTemplateList)
    {
        this.commandTemplateList = commandTemplateList;
    }
    
    public void addCommandTemplate(CommandTemplate commandTemplate)
    {
        this.commandTemplateList.add(commandTemplate);
    }
    
    /**
     * @param templateId template id
     * @return the first template with that id, or null
     */
    public CommandTemplate getCommandTemplate(String templateId)
    {
        for (CommandTemplate template : commandTemplateList)
        {
            // A null templateId matches nothing, and templates with a null id are skipped.
            if (templateId != null && templateId.equals(template.getId()))
            {
                return template;
            }
        }
        return null;
    }
}
