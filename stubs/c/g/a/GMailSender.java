// Stand-in for the mail sender library: sends one plain text mail over SMTP with JavaMail,
// signed in as the sender. The server comes from the system properties mail.smtp.host and
// mail.smtp.port (JavaMail's defaults: localhost, 25).
package c.g.a;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class GMailSender extends Authenticator {
    private final String user, password;

    public GMailSender(String user, String password) {
        this.user = user;
        this.password = password;
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        return new PasswordAuthentication(user, password);
    }

    /** Sends the mail; recipients are comma separated. */
    public void sendMail(String subject, String body, String sender, String recipients) throws Exception {
        Properties properties = new Properties(System.getProperties());
        properties.setProperty("mail.smtp.auth", "true");
        MimeMessage message = new MimeMessage(Session.getInstance(properties, this));
        message.setSender(new InternetAddress(sender));
        message.setFrom(new InternetAddress(sender));
        message.setSubject(subject);
        message.setText(body);
        message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipients));
        Transport.send(message);
    }
}
