package com.huawei.atic.secservice.policyengine.command;

import com.huawei.atic.secservice.policyengine.commandbean.CommandTemplate;
import com.huawei.atic.secservice.policyengine.commandbean.CommandTemplateSet;
import com.huawei.atic.secservice.policyengine.commandengine.CommandTranslate;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;
import com.huawei.atic.secservice.policyengine.commandutil.CommandUtil;
import com.huawei.atic.secservice.policyengine.commandutil.ParseException;
import com.huawei.atic.secservice.policyengine.xmlparser.CommandCollection;
import com.huawei.atic.secservice.policyengine.xmlparser.XmlParser;

import java.util.List;

/**
 * Entry point of the command engine: turns parameters into device command lines with a named
 * template of a command file. Each command file (a classpath path such as
 * "conf/aticCommands.xml") is parsed once and then kept in CommandCollection under its file name.
 */
public class CommandAPI
{
    /**
     * Translates each parameter set with the template templateId of the command file.
     *
     * @param commandFilePath classpath path of the command file
     * @param templateId id of the template in that file
     * @param paramList one entry per command: its command id and its parameters
     * @return the command lines, in the order of paramList
     */
    public List<String> doTranslate(String commandFilePath, String templateId, List<CmdParam> paramList)
    {
        // An unreadable command file fails here with code 104; a missing template id fails below
        // with code 200.
        CommandTemplate template = getCommandTemplateSet(commandFilePath).getCommandTemplate(templateId);
        if (null == template)
        {
            throw new ParseException(200, "Template is not exist in the command file : " + templateId);
        }
        // A new translator per call, so no translation state is shared between threads.
        return new CommandTranslate().translate(template, paramList);
    }

    private CommandTemplateSet getCommandTemplateSet(String commandFilePath)
    {
        CommandCollection collection = CommandCollection.getInstance();
        // The collection's map has no locking of its own, so lookups and loads share one lock.
        synchronized (collection)
        {
            CommandTemplateSet templateSet = collection.getCommandCollection().get(
                    CommandUtil.getFileName(commandFilePath));
            if (null == templateSet)
            {
                // Parsing inside the lock means concurrent first calls for one file parse it once.
                templateSet = (CommandTemplateSet) new XmlParser().parseXml2Bean(commandFilePath);
                if (null == templateSet)
                {
                    throw new ParseException(104, "Command file can not be read : " + commandFilePath);
                }
                // Only parsed sets are stored, so a file that failed to load is tried again on the
                // next call.
                collection.addCommandTemplateSet(commandFilePath, templateSet);
            }
            return templateSet;
        }
    }
}
