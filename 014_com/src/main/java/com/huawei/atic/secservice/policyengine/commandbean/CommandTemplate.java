/*
 * Groups the commands of one template id. addCommand appends them in call order, and getCommand
 * finds one by id with a linear scan, so for duplicate ids the first one added wins.
 */
package com.huawei.atic.secservice.policyengine.commandbean;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *     模块名:命令模板
 * 
 *<p>
 *<dr>类描述:一个模板ID下的命令列表（按文件中的顺序）及其参数
 *</p>         
 *
 */
public class CommandTemplate
{
    private String id;
    
    /**
     * Starts as an empty parameter object, so the getter returns non-null unless a caller sets
     * null.
     */
    private CommandTemplateParam commandTemplateParam = new CommandTemplateParam();
    
    /**
     * The getter hands out this list itself, so changes made through it alter this template.
     */
    private List<Command> commandList = new ArrayList<Command>();
    
    public String getId()
    {
        return id;
    }
    
    public void setId(String id)
    {
        this.id = id;
    }
    
    public CommandTemplateParam getCommandTemplateParam()
    {
        return commandTemplateParam;
    }
    
    public void setCommandTemplateParam(CommandTemplateParam commandTemplateParam)
    {
        this.commandTemplateParam = commandTemplateParam;
    }
    
    public List<Command> getCommandList()
    {
        return commandList;
    }
    
    public void setCommandList(List<Command> commandList)
    {
        this.commandList = commandList;
    }
    
    public void addCommand(Command command)
    {
        this.commandList.add(command);
    }
    
    /**
     * @param cmdID command id
     * @return the first command with that id, or null
     */
    public Command getCommand(String cmdID)
    {
        for (Command command : commandList)
        {
            // A null cmdID never matches, and because equals is called on cmdID, commands with a
            // null id are skipped rather than throwing.
            if (cmdID != null && cmdID.equals(command.getId()))
            {
                return command;
            }
        }
        return null;
    }
}
